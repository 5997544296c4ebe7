/*
 * Describes a parameterless call to the AliPayAccessToken web method, whose reply is read by
 * ThirdPartyParser. Only an activity is held, so no fragment is reported.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.ThirdPartyParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AliPayAccessTokenRequest implements Request {
	private PodinnActivity activity;


	public AliPayAccessTokenRequest(PodinnActivity activity) {
		this.activity = activity;
	}
	@Override
	public HashMap<String, String> getParams() {
		// The call has no parameters, and null is returned here rather than an empty map.
		return null;
	}

	@Override
	public String getMethodName() {
		return "AliPayAccessToken";
	}

	@Override
	public Parser getParser() {
		return new ThirdPartyParser();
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
