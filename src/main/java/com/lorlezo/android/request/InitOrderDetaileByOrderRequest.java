package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.InitOrderDetaileByOrderParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Loads an existing order into the session, so GetOrderEntry can read it next; the reply holds "ok"
 * on success, else the message to show.
 */
public class InitOrderDetaileByOrderRequest implements Request {

	private PodinnActivity activity;
	private HashMap<String, String> params;

	public InitOrderDetaileByOrderRequest(PodinnActivity activity, String mobile, String orderId) {
		params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("orderID", orderId);
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		return params;
	}

	@Override
	public String getMethodName() {
		return "InitOrderDetaileByOrder";
	}

	@Override
	public Parser getParser() {
		return new InitOrderDetaileByOrderParser();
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
