/*
 * Forwards each click on the view it is attached to, the collection image in
 * PodHotelDetailActivity_, to toggleCollection.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelDetailActivity_$4 implements View.OnClickListener {
    final PodHotelDetailActivity_ activity;

    PodHotelDetailActivity_$4(PodHotelDetailActivity_ podHotelDetailActivity_) {
        activity = podHotelDetailActivity_;
    }

    public void onClick(View v) {
        activity.toggleCollection();
    }
}
