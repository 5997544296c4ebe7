/*
 * Serves the same shared fragment list as MainPagerAdapter, but to the scene pager, and records
 * that pager's current item in pagerPosition.
 */
package com.melsator.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class ScenePagerAdapter extends FragmentPagerAdapter {
	final HomeFragment home;

	public ScenePagerAdapter(HomeFragment home, FragmentManager fm) {
		super(fm);
		this.home = home;
	}

	@Override
	public Fragment getItem(int pos) {
		return home.fragments.get(pos);
	}

	@Override
	public int getCount() {
		return home.fragments.size();
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
		// Writes the same pagerPosition field as MainPagerAdapter, so the value reflects whichever
		// pager finished updating last.
		if (home.scenePager.getCurrentItem() != home.pagerPosition) {
			home.pagerPosition = home.scenePager.getCurrentItem();
		}
	}
}
