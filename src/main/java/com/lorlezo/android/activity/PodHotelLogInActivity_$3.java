/*
 * Click listener that forwards every click on its view to the login activity's onGetCodeClick
 * handler.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelLogInActivity_$3
    implements View.OnClickListener
{

    final PodHotelLogInActivity_ activity;

    PodHotelLogInActivity_$3(PodHotelLogInActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onGetCodeClick();
    }
}
