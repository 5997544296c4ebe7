/*
 * Describes one call of the service method "SaveOrder" for a runner such as HttpRequest: the cash
 * amount and order number are the parameters, SaveOrderParser reads the reply, and the given
 * activity receives the parsed result.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.SaveOrderParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Turns the server-side booking into an order, with the cash-back used and the ID-card number.
 */
public class SaveOrderRequest implements Request {

	private PodinnActivity activity;
	private HashMap<String, String> params;

	/**
	 * Both values go into the map as given, null included; the keys "cash" and "orderNo" are the
	 * parameter names that go out.
	 */
	public SaveOrderRequest(PodinnActivity activity, String cash, String orderNo) {
		params = new HashMap<String, String>();
		params.put("cash", cash);
		params.put("orderNo", orderNo);
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		return params;
	}

	@Override
	public String getMethodName() {
		return "SaveOrder";
	}

	@Override
	public Parser getParser() {
		return new SaveOrderParser();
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
