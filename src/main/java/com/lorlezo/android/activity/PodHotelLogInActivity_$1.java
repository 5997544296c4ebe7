/*
 * Click listener that forwards every click on its view to the login activity's login method.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelLogInActivity_$1
    implements View.OnClickListener
{

    final PodHotelLogInActivity_ activity;

    PodHotelLogInActivity_$1(PodHotelLogInActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.login();
    }
}
