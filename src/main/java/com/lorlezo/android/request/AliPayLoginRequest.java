/*
 * Describes a call to the AliPayLogin web method. It sends one auth code, parses the reply with
 * AliPayLoginParser and reports only the activity as owner, so getFragment always returns null.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AliPayLoginParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AliPayLoginRequest implements Request {
	private PodinnActivity activity;
    /**
     * Supplied by the caller and sent unchanged under the key authCode.
     */
    private String authCode;


	public AliPayLoginRequest(PodinnActivity activity, String authCode) {
		this.activity = activity;
		this.authCode = authCode;
	}
	@Override
	public HashMap<String, String> getParams() {
		// Builds a fresh map on each call, so changes to a returned map do not carry over to later
		// calls.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("authCode", authCode);
		return params;
	}

	@Override
	public String getMethodName() {
		return "AliPayLogin";
	}

	@Override
	public Parser getParser() {
		return new AliPayLoginParser();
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
