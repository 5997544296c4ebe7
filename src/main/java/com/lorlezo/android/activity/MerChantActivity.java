/*
 * Fills an expandable city list with fixed store names once its view is bound, and closes the
 * loading dialog when a data result arrives.
 */
package com.lorlezo.android.activity;

import android.widget.ExpandableListView;

import com.lorlezo.android.adapter.MerchantCityAdapter;
import com.lorlezo.android.beans.HelpBean;

import java.util.ArrayList;
import java.util.List;

public class MerChantActivity extends PodinnActivity {

	ExpandableListView cityList;

	private MerchantCityAdapter cityAdapter;
	private List<List<String>> cityGroups = new ArrayList<List<String>>();
	private ArrayList<HelpBean> helpBeans = new ArrayList<HelpBean>();

	/**
	 * Appends five groups that share one four-name list object, so changing that list changes
	 * every group; each further call adds five more groups.
	 */
	void loadCities() {
		List<String> cities = new ArrayList<String>();
		cities.add("西湖Cedar Stay店1");
		cities.add("庆春Cedar Stay店1");
		cities.add("西湖Cedar Stay店2");
		cities.add("庆春Cedar Stay店2");
		cityGroups.add(cities);
		cityGroups.add(cities);
		cityGroups.add(cities);
		cityGroups.add(cities);
		cityGroups.add(cities);

		cityAdapter = new MerchantCityAdapter(this, cityGroups);
		cityList.setAdapter(cityAdapter);
	}

	@Override
	public void onDataResult(Object err) {
		super.onDataResult(err);
		dismissLoadingDialog();
	}
}
