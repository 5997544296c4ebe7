/*
 * Negative-button handler of the submit confirmation dialog: cancelling only calls
 * dismissLoadingDialog on the activity, so no order request is sent.
 */
package com.lorlezo.android.activity;

import android.content.DialogInterface;

class PodHotelNightOrderActivity$2
  implements DialogInterface.OnClickListener
{
  final PodHotelNightOrderActivity activity;

  PodHotelNightOrderActivity$2(PodHotelNightOrderActivity paramPodHotelNightOrderActivity)
  {
    this.activity = paramPodHotelNightOrderActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.dismissLoadingDialog();
  }
}
