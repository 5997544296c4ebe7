/*
 * Describes a LoadSelfPrice2 web call that sends only dataType json and is parsed by
 * LoadSelfPrice2Parser. It matches ChooseVouchRequest apart from the method name and the parser,
 * and it holds no fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.LoadSelfPrice2Parser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class ChoosesepicvouchRequest implements Request {
	private PodinnActivity activity;


	public ChoosesepicvouchRequest(PodinnActivity activity) {
		this.activity = activity;
	}
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("dataType", "json");
		return params;
	}

	@Override
	public String getMethodName() {
		return "LoadSelfPrice2";
	}

	@Override
	public Parser getParser() {
		return new LoadSelfPrice2Parser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		// Always null, because no fragment is stored.
		return null;
	}
}
