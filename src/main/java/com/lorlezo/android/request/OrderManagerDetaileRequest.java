/*
 * Calls GetOrderDetail for one order. The order id is encrypted with AESUtil before it is put in
 * the map, while the mobile number goes as given, and a fixed realReserveHour value is added. The
 * reply goes to an OrderManagerDetaileParser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.OrderManagerDetaileParser;
import com.lorlezo.android.webservice.AESUtil;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;
import com.lorlezo.android.webservice.WebServiceLogin;

import java.util.HashMap;

public class OrderManagerDetaileRequest implements Request {

	private PodinnActivity activity;
	private String mobile;
	private String orderId;

	public OrderManagerDetaileRequest(PodinnActivity activity, String mobile,String orderId) {
		this.activity = activity;
		this.mobile = mobile;
		this.orderId = orderId;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The key comes from WebServiceLogin.getSecurityKey() each time getParams runs, not when
		// the request is built. The encrypted value therefore depends on the key current at that
		// call.
		params.put("orderID", AESUtil.encrypt(orderId,WebServiceLogin.getSecurityKey()));
		params.put("mobile",mobile);
		params.put("realReserveHour", "1");
		return params;
	}

	@Override
	public String getMethodName() {
		return "GetOrderDetail";
	}

	@Override
	public Parser getParser() {
		return new OrderManagerDetaileParser();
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
