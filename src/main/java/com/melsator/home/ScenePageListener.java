/*
 * Keeps the three page dots and pageIndex in line with the scene pager in the same way as
 * MainPageListener: pages 0, 1 and 2 map to pageIndex 1, 2 and 3 and their dot.
 */
package com.melsator.home;

import android.support.v4.view.ViewPager;

import cn.melsator.android.R;

class ScenePageListener implements ViewPager.OnPageChangeListener {
	final HomeFragment home;

	ScenePageListener(HomeFragment home) {
		this.home = home;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
		// Any other position leaves the dots and pageIndex unchanged.
		switch (position) {
		case 0:
			home.indicator1.setButtonDrawable(R.drawable.ic_point_s);
			home.indicator2.setButtonDrawable(R.drawable.ic_point);
			home.indicator3.setButtonDrawable(R.drawable.ic_point);
			home.pageIndex = 1;
			break;
		case 1:
			home.indicator1.setButtonDrawable(R.drawable.ic_point);
			home.indicator2.setButtonDrawable(R.drawable.ic_point_s);
			home.indicator3.setButtonDrawable(R.drawable.ic_point);
			home.pageIndex = 2;
			break;
		case 2:
			home.indicator1.setButtonDrawable(R.drawable.ic_point);
			home.indicator2.setButtonDrawable(R.drawable.ic_point);
			home.indicator3.setButtonDrawable(R.drawable.ic_point_s);
			home.pageIndex = 3;
			break;
		default:
			break;
		}
	}
}
