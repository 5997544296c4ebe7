/*
 * Click listener that calls submitOrder on the activity it was built with, held in a final field.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelHourOrderActivity_$1
  implements View.OnClickListener
{
  final PodHotelHourOrderActivity_ activity;

  PodHotelHourOrderActivity_$1(PodHotelHourOrderActivity_ paramPodHotelHourOrderActivity_)
  {
    this.activity = paramPodHotelHourOrderActivity_;
  }

  public void onClick(View paramView)
  {
    this.activity.submitOrder();
  }
}
