/*
 * Requests one page of the MyMessage list and parses it with a MyMessageParser; the caller chooses
 * the page by index.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyMessageParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MyMessageRequest implements Request {
	private PodinnActivity activity;
	private String pageIndex;
	
	public MyMessageRequest(PodinnActivity activity, String pageIndex) {
		this.activity = activity;
		this.pageIndex = pageIndex;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		// Page size is fixed at 50, unlike the 100 of MyCashApplicationListRequest, so only
		// pageIndex varies between instances.
		params.put("pageSize", "50");
		return params;
	}

	@Override
	public String getMethodName() {
		return "MyMessage";
	}

	@Override
	public Parser getParser() {
		return new MyMessageParser();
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
