/*
 * Asks the setSelfPrice service to apply a self number and type. SetSelfPriceParser reads the
 * reply, and no fragment is attached.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SetSelfPriceParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class SetSelfPriceRequest implements Request {

	private HashMap<String , String> params ;
	private PodinnActivity activity ;
	
	public SetSelfPriceRequest(PodinnActivity activity, String selfNo , String selfType) {
		this.activity = activity ;
		// The map is built once here, and getParams returns this same instance each time. Any
		// entry a caller adds or changes in the returned map therefore stays for later calls.
		params = new HashMap<String, String>();
		params.put("selfNo", selfNo);
		params.put("selfType", selfType);
	}
	
	@Override
	public HashMap<String, String> getParams() {
		return params;
	}

	@Override
	public String getMethodName() {
		return "setSelfPrice";
	}

	@Override
	public Parser getParser() {
		return new SetSelfPriceParser();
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
