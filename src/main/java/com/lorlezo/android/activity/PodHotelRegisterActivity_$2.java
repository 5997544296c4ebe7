/*
 * Click listener for the verify button. It forwards to getVerifyButton(), which checks the phone
 * number and requests an SMS code.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelRegisterActivity_$2
  implements View.OnClickListener
{
  final PodHotelRegisterActivity_ activity;

  PodHotelRegisterActivity_$2(PodHotelRegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.getVerifyButton();
  }
}
