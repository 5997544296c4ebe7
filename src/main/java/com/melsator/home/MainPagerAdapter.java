/*
 * Serves HomeFragment's shared fragment list to the main pager and records the pager's current
 * item in pagerPosition after each update.
 */
package com.melsator.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class MainPagerAdapter extends FragmentPagerAdapter {
	final HomeFragment home;

	public MainPagerAdapter(HomeFragment home, FragmentManager fm) {
		super(fm);
		this.home = home;
	}

	@Override
	public Fragment getItem(int pos) {
		// Positions come straight from the shared list, so it must not shrink below a position the
		// pager still asks for.
		return home.fragments.get(pos);
	}

	@Override
	public int getCount() {
		return home.fragments.size();
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
		if (home.mainPager.getCurrentItem() != home.pagerPosition) {
			home.pagerPosition = home.mainPager.getCurrentItem();
		}
	}

}
