/*
 * Calls LePay with a single password parameter and parses the reply with a MemberParforParser.
 * Only the activity is carried for the framework.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MemberParforParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MemberscardpayforRequest implements Request{
	private PodinnActivity activity;
	/**
	 * The only constructor always overwrites this initializer. A null argument is stored and then
	 * sent as a null map value.
	 */
	private String password="";
	public MemberscardpayforRequest(PodinnActivity activity,String password) {
		this.activity = activity;
		this.password = password;
	}
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("password", password);
		return params;
	}

	@Override
	public String getMethodName() {
		return "LePay";
	}

	@Override
	public Parser getParser() {
		return new MemberParforParser();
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
