/*
 * Serves a fixed list of prebuilt views as ViewPager pages, adding a page's view to the pager when
 * it is instantiated and removing it when it is destroyed.
 */
package com.melsator.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 自定义ViewPagerAdapter
 * 
 *
 */
public class ViewPagerAdapter extends PagerAdapter {

	/**
	 * The page count always follows the size of this list.
	 */
	private List<View> views;

	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		// The view itself serves as the page key, which is why isViewFromObject compares by
		// identity.
		return views.get(position);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
