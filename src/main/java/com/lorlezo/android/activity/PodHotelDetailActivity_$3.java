/*
 * Forwards each click on the view it is attached to, the timeLayout view in
 * PodHotelDetailActivity_, to selectTime.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelDetailActivity_$3 implements View.OnClickListener {
    final PodHotelDetailActivity_ activity;

    PodHotelDetailActivity_$3(PodHotelDetailActivity_ podHotelDetailActivity_) {
        activity = podHotelDetailActivity_;
    }

    public void onClick(View v) {
        activity.selectTime();
    }
}
