/*
 * Shows the hotel list by building a HotelListFragment from the hour, brand and night flags and
 * placing it in the hotelListFragmentLayout container.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.FragmentManager;

import cn.melsator.android.R;

import com.lorlezo.android.fragment.HotelListFragment;
import com.lorlezo.android.fragment.HotelListFragment_;

public class PodHotelListActivity extends PodinnActivity {
	boolean hour, brand, night;

	void showHotelListFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		HotelListFragment fragment = HotelListFragment_.builder().withBrand(brand)
				.withNight(night).withHour(hour).build();
		// replace swaps out any fragment already in that container, so repeated calls leave one
		// list.
		fragmentManager
				.beginTransaction()
				.replace(R.id.hotelListFragmentLayout, fragment,
						"hotel_list_fragment").commit();
	}

}
