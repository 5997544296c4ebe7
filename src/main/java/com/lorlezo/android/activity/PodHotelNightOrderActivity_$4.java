/*
 * Click listener on the tel view: each click calls callHotel, which offers the booking line and
 * the hotel's own number.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelNightOrderActivity_$4
  implements View.OnClickListener
{
  final PodHotelNightOrderActivity_ activity;

  PodHotelNightOrderActivity_$4(PodHotelNightOrderActivity_ paramPodHotelNightOrderActivity_)
  {
    this.activity = paramPodHotelNightOrderActivity_;
  }

  public void onClick(View paramView)
  {
    this.activity.callHotel();
  }
}
