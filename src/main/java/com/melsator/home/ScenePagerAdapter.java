package com.melsator.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ag;
import android.view.ViewGroup;

class ScenePagerAdapter extends ag {
	final HomeFragment home;

	public ScenePagerAdapter(HomeFragment home, FragmentManager fm) {
		super(fm);
		this.home = home;
	}

	@Override
	public Fragment a(int pos) {
		// Serves the same fragment list as the main adapter.
		return home.fragments.get(pos);
	}

	@Override
	public int getCount() {
		return home.fragments.size();
	}

	@Override
	public void b(ViewGroup container) {
		super.b(container);
		// Writes the same pagerPosition as the main adapter, so the last update wins.
		if (home.scenePager.getCurrentItem() != home.pagerPosition) {
			home.pagerPosition = home.scenePager.getCurrentItem();
		}
	}
}
