/*
 * Shows a merchant list: loadMerchants adds empty MerchantBean objects to a list, sets
 * merchantAdapter on listView and passes it the list, and onDataResult closes the loading dialog.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.lorlezo.android.adapter.MerListAdapter;
import com.lorlezo.android.beans.MerchantBean;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

public class MerListActivity extends PodinnActivity {
	MerListAdapter merchantAdapter;
	HeadView headView;
	ListView listView;

	private ArrayList<MerchantBean> merchants = new ArrayList<MerchantBean>();

	/**
	 * merchantAdapter and listView must both be set before this runs; each call appends six more
	 * beans to the same list.
	 */
	void loadMerchants() {
		merchants.add(new MerchantBean());
		merchants.add(new MerchantBean());
		merchants.add(new MerchantBean());
		merchants.add(new MerchantBean());
		merchants.add(new MerchantBean());
		merchants.add(new MerchantBean());
		listView.setAdapter(merchantAdapter);
		merchantAdapter.setMerchants(merchants);
	}

	@Override
	public void onDataResult(Object err) {
		super.onDataResult(err);
		dismissLoadingDialog();
	}
}
