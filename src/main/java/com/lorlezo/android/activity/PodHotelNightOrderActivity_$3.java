/*
 * Click listener on orderSubmit: each click calls submitOrder, which checks the inputs before
 * asking for confirmation.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelNightOrderActivity_$3
  implements View.OnClickListener
{
  final PodHotelNightOrderActivity_ activity;

  PodHotelNightOrderActivity_$3(PodHotelNightOrderActivity_ paramPodHotelNightOrderActivity_)
  {
    this.activity = paramPodHotelNightOrderActivity_;
  }

  public void onClick(View paramView)
  {
    this.activity.submitOrder();
  }
}
