/*
 * Positive-button handler of the submit confirmation dialog: pressing it sends the order through
 * getSave5Order, which shows a loading dialog and starts the web request.
 */
package com.lorlezo.android.activity;

import android.content.DialogInterface;

class PodHotelNightOrderActivity$1
  implements DialogInterface.OnClickListener
{
  final PodHotelNightOrderActivity activity;

  PodHotelNightOrderActivity$1(PodHotelNightOrderActivity paramPodHotelNightOrderActivity)
  {
    this.activity = paramPodHotelNightOrderActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.getSave5Order();
  }
}
