/*
 * Positive-button listener for the registration-success dialog. Pressing the button closes the
 * registration activity.
 */
package com.lorlezo.android.activity;

import android.content.DialogInterface;

class PodHotelRegisterActivity$2
  implements DialogInterface.OnClickListener
{
  final PodHotelRegisterActivity activity;

  PodHotelRegisterActivity$2(PodHotelRegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }
}
