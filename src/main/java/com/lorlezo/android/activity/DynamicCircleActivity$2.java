/*
 * On tapping the already selected tab, stores its position in currentPage, keeping it in step with
 * the visible page.
 */
package com.lorlezo.android.activity;

import com.viewpagerindicator.TabPageIndicator;

class DynamicCircleActivity$2
  implements TabPageIndicator.OnTabReselectedListener
{
  final DynamicCircleActivity activity;

  DynamicCircleActivity$2(DynamicCircleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTabReselected(int position)
  {
    this.activity.currentPage = position;
  }
}
