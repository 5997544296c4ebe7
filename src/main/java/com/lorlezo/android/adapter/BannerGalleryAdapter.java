/*
 * Feeds a ViewPager from a list of BannerBean and builds a BannerFragment_ for a position whenever
 * the pager asks for one.
 */
package com.lorlezo.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorlezo.android.beans.BannerBean;
import com.lorlezo.android.fragment.BannerFragment_;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告条适配器: one BannerFragment page per ad.
 */
public class BannerGalleryAdapter extends FragmentStatePagerAdapter {

	private List<BannerBean> banners = new ArrayList<BannerBean>();

	public BannerGalleryAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setBanners(List<BannerBean> banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// Each call builds a new fragment from the bean at that position.
		return BannerFragment_.newBuilder().setBannerBean(banners.get(position)).build();
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	/**
	 * New ads replace every page.
	 */
	@Override
	public int getItemPosition(Object object) {
		// With POSITION_NONE, the pager drops each current page on notifyDataSetChanged and
		// rebuilds it through getItem.
		return POSITION_NONE;
	}
}
