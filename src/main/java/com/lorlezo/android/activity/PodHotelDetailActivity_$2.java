/*
 * Forwards each click on the view it is attached to, the tel view in PodHotelDetailActivity_, to
 * the activity's callHotel.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelDetailActivity_$2 implements View.OnClickListener {
    final PodHotelDetailActivity_ activity;

    PodHotelDetailActivity_$2(PodHotelDetailActivity_ podHotelDetailActivity_) {
        activity = podHotelDetailActivity_;
    }

    public void onClick(View v) {
        activity.callHotel();
    }
}
