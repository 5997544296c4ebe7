/*
 * Describes one web service call, MyFenHistory, for the member's points history: it sends one
 * fixed parameter, hands the reply to MyIntegralListParser, and attaches no fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyIntegralListParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Loads the points history of the logged-in member with no paging. The only parameter is the fixed
 * dataType=json.
 */
public class MyIntegralListRequest implements Request {
	
	private PodinnActivity activity;
	
	public MyIntegralListRequest(PodinnActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		// A new map on each call, so a caller that changes it does not alter later requests.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("dataType", "json");
		return params;
	}

	@Override
	public String getMethodName() {
		return "MyFenHistory";
	}

	@Override
	public Parser getParser() {
		return new MyIntegralListParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		// With no fragment, HttpRequest's onPostExecute passes the result only to the activity's
		// checkData.
		return null;
	}

}
