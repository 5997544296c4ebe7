/*
 * Click listener for the agreement link. It forwards to registerAgreementButton(), which opens the
 * bundled agreement page in another activity.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelRegisterActivity_$5
  implements View.OnClickListener
{
  final PodHotelRegisterActivity_ activity;

  PodHotelRegisterActivity_$5(PodHotelRegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.registerAgreementButton();
  }
}
