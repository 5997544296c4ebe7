/*
 * Forwards each click on the view it is attached to, the hotel address text in
 * PodHotelDetailActivity_, to showAddress.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelDetailActivity_$5 implements View.OnClickListener {
    final PodHotelDetailActivity_ activity;

    PodHotelDetailActivity_$5(PodHotelDetailActivity_ podHotelDetailActivity_) {
        activity = podHotelDetailActivity_;
    }

    public void onClick(View v) {
        activity.showAddress();
    }
}
