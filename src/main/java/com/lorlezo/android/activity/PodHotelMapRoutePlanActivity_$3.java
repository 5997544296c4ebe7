/*
 * Click listener that keeps a reference to the route-plan activity; onViewChanged attaches it to
 * driveBtn, and each click asks the activity to show the driving route.
 */
package com.lorlezo.android.activity;

import android.view.View;

class PodHotelMapRoutePlanActivity_$3
  implements View.OnClickListener
{
  final PodHotelMapRoutePlanActivity_ activity;

  PodHotelMapRoutePlanActivity_$3(PodHotelMapRoutePlanActivity_ paramPodHotelMapRoutePlanActivity_)
  {
    this.activity = paramPodHotelMapRoutePlanActivity_;
  }

  public void onClick(View paramView)
  {
    this.activity.showDrivingRoute();
  }
}
