/*
 * Click listener that keeps a reference to the route-plan activity; onViewChanged attaches it to
 * busBtn, and each click asks the activity to show the transit route.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelMapRoutePlanActivity_$2
  implements View.OnClickListener
{
  final PodHotelMapRoutePlanActivity_ activity;

  PodHotelMapRoutePlanActivity_$2(PodHotelMapRoutePlanActivity_ paramPodHotelMapRoutePlanActivity_)
  {
    this.activity = paramPodHotelMapRoutePlanActivity_;
  }

  public void onClick(View paramView)
  {
    this.activity.showTransitRoute();
  }
}
