package com.lorlezo.android.activity;

import android.content.DialogInterface;

/**
 * Confirm button of the submit dialog; it sends the order through getSave7Order.
 */
class PodHotelHourOrderActivity$1
  implements DialogInterface.OnClickListener
{
  final PodHotelHourOrderActivity activity;

  PodHotelHourOrderActivity$1(PodHotelHourOrderActivity paramPodHotelHourOrderActivity)
  {
    this.activity = paramPodHotelHourOrderActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.getSave7Order();
  }
}
