package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyOrdermanagerParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Loads the orders of the logged-in member with no paging. The reply is XML, one CardOrder element
 * per order.
 */
public class MyOrdermanagerRequest implements Request {
	
	private PodinnActivity activity;
	
	public MyOrdermanagerRequest(PodinnActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		return null;
	}

	@Override
	public String getMethodName() {
		return "GetOrderList";
	}

	@Override
	public Parser getParser() {
		return new MyOrdermanagerParser();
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
