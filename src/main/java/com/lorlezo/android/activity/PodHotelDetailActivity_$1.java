/*
 * Forwards each click on the view it is attached to, the surrounding view in
 * PodHotelDetailActivity_, to showSurrounding.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelDetailActivity_$1 implements View.OnClickListener {
    final PodHotelDetailActivity_ activity;

    PodHotelDetailActivity_$1(PodHotelDetailActivity_ podHotelDetailActivity_) {
        activity = podHotelDetailActivity_;
    }

    public void onClick(View v) {
        activity.showSurrounding();
    }
}
