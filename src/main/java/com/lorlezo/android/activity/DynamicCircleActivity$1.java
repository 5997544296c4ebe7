/*
 * Page-change listener that records the selected page in currentPage and reports an analytics
 * event for it: page 0 sends "PodHotelHotFragment", 1 the friend fragment name and 2 the around
 * fragment name; any other position sends nothing.
 */
package com.lorlezo.android.activity;

import android.support.v4.view.ViewPager;

class DynamicCircleActivity$1
  implements ViewPager.OnPageChangeListener
{
  final DynamicCircleActivity activity;

  DynamicCircleActivity$1(DynamicCircleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position)
  {
    this.activity.currentPage = position;
    switch (this.activity.currentPage)
    {
    case 0: 
      this.activity.countEvent("PodHotelHotFragment");
      break;
    case 1: 
      this.activity.countEvent("PodHotelFriendFragment");
      break;
    case 2: 
      this.activity.countEvent("PodHotelArroundFragment");
      break;
    default: 
      break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {}
}
