/*
 * Describes one call of the service method "SetPayMode" for a runner such as HttpRequest: the pay
 * mode and order id are the parameters, SetPayModeParser reads the reply, and the given activity
 * receives the parsed result.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SetPayModeParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Sets how the order is paid (payMode "31", "3", "21" or "2", see PayWayUtils); the reply is "ok"
 * followed by the amount to pay now.
 */
public class SetPayModeRequest implements Request {

	private PodinnActivity activity;
	private HashMap<String, String> params;

	public SetPayModeRequest(PodinnActivity activity, String payMode, String orderId) {
		params = new HashMap<String, String>();
		params.put("payMode", payMode);
		// The key is spelled "orderID", unlike the argument's name; this exact spelling is what
		// goes out as the parameter name.
		params.put("orderID", orderId);
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		return params;
	}

	@Override
	public String getMethodName() {
		return "SetPayMode";
	}

	@Override
	public Parser getParser() {
		return new SetPayModeParser();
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
