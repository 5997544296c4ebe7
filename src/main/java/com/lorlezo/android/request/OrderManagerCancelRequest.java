/*
 * Sends one order cancellation: the constructor keeps the phone, order id, deposit and reason,
 * getParams maps them to the CancelOrder keys, and OrderManagerCancelParser reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.OrderManagerCancelParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Cancels an order of the member; the reply is "OK" on success, else the message to show.
 */
public class OrderManagerCancelRequest implements Request {

	private PodinnActivity activity;
	private String mobile;
	private String orderId;
	/**
	 * Passed through as text; this class gives the value no meaning and does no check on it.
	 */
	private String deposit;
	private String reason;

	public OrderManagerCancelRequest(PodinnActivity activity, String mobile, String orderId, String deposit, String reason) {
		this.activity = activity;
		this.mobile = mobile;
		this.orderId = orderId;
		this.deposit = deposit;
		this.reason = reason;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		// The key is orderID with a capital ID, the same key that InitOrderDetaileByOrderRequest
		// uses.
		params.put("orderID", orderId);
		params.put("deposit", deposit);
		// The reason goes out as given; an empty string is sent as an empty value rather than
		// dropped.
		params.put("reason", reason);
		return params;
	}

	@Override
	public String getMethodName() {
		return "CancelOrder";
	}

	@Override
	public Parser getParser() {
		return new OrderManagerCancelParser();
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
