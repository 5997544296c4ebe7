/*
 * Describes a LoadVoucherWithMoney web call that sends only dataType json, with
 * LoadVoucherWithMoneyParser reading the reply. The class name differs from the method name it
 * sends, and only an activity is held.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.LoadVoucherWithMoneyParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class ChooseVouchRequest implements Request {
	private PodinnActivity activity;


	public ChooseVouchRequest(PodinnActivity activity) {
		this.activity = activity;
	}
	@Override
	public HashMap<String, String> getParams() {
		// Holds one fixed entry, yet the map is still built fresh on each call.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("dataType", "json");
		return params;
	}

	@Override
	public String getMethodName() {
		return "LoadVoucherWithMoney";
	}

	@Override
	public Parser getParser() {
		return new LoadVoucherWithMoneyParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		return null;
	}
}
