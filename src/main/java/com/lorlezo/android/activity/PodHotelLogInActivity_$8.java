/*
 * Click listener that forwards every click on its view to the login activity's onQqLoginClick
 * handler.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelLogInActivity_$8
    implements View.OnClickListener
{

    final PodHotelLogInActivity_ activity;

    PodHotelLogInActivity_$8(PodHotelLogInActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onQqLoginClick();
    }
}
