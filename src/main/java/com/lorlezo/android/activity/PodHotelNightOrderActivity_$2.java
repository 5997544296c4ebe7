/*
 * Click listener on the goLinkman view: each click opens the passenger list in choose mode through
 * openPassengerList.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelNightOrderActivity_$2
  implements View.OnClickListener
{
  final PodHotelNightOrderActivity_ activity;

  PodHotelNightOrderActivity_$2(PodHotelNightOrderActivity_ paramPodHotelNightOrderActivity_)
  {
    this.activity = paramPodHotelNightOrderActivity_;
  }

  public void onClick(View paramView)
  {
    this.activity.openPassengerList();
  }
}
