/*
 * Pager adapter over the activity's fragment list, which it holds by reference, so the page count
 * and pages follow that list. Titles come from the activity's tabTitles; the modulo keeps the
 * index in range, so with three titles position 4 gets the second title.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class DynamicCircleActivity$DynamicCircleAdapter extends FragmentPagerAdapter
{
  final DynamicCircleActivity activity;
  List<Fragment> fragments;

  public DynamicCircleActivity$DynamicCircleAdapter(DynamicCircleActivity activity, FragmentManager fragmentManager, List fragments)
  {
    super(fragmentManager);
    this.activity = activity;
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position)
  {
    return this.fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    return this.activity.tabTitles[(position % this.activity.tabTitles.length)].toUpperCase();
  }

  @Override
  public int getCount()
  {
    return this.fragments.size();
  }
}
