/*
 * Click listener on bookForOtherImage: each click calls toggleLinkman, switching between booking
 * for oneself and for someone else.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelNightOrderActivity_$1
  implements View.OnClickListener
{
  final PodHotelNightOrderActivity_ activity;

  PodHotelNightOrderActivity_$1(PodHotelNightOrderActivity_ paramPodHotelNightOrderActivity_)
  {
    this.activity = paramPodHotelNightOrderActivity_;
  }

  public void onClick(View paramView)
  {
    this.activity.toggleLinkman();
  }
}
