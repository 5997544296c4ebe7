/*
 * Forwards each click on the view it is attached to, the clear control bound in
 * PodHotelCityActivity_.onViewChanged, to the activity's clearSearch.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelCityActivity_$1 implements View.OnClickListener {
    final PodHotelCityActivity_ activity;

    PodHotelCityActivity_$1(PodHotelCityActivity_ podHotelCityActivity_) {
        activity = podHotelCityActivity_;
    }

    public void onClick(View v) {
        activity.clearSearch();
    }
}
