/*
 * One class serves two remote methods, chosen by mode. Mode 0 calls GetOrderEntryWithVandS with no
 * parameters, and any other value calls SetOrderPriceCode with a code and a card number. The same
 * mode is also handed to OrderEntryParser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.OrderEntryParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class OrderEntryRequest implements Request {

	private int mode = 0;

	private PodinnActivity activity;
	private String cardNo;
	private String code;

	public OrderEntryRequest(PodinnActivity activity, int mode, String code, String cardNo) {
		this.activity = activity;
		this.mode = mode;
		this.code = code;
		this.cardNo = cardNo;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = null;
		// Mode 1, or any other non-zero value, builds {code, cardNo}. Mode 0 leaves params null,
		// not an empty map.
		if (mode != 0) {
			params= new HashMap<String, String>();
			params.put("code", code);
			params.put("cardNo", cardNo);
		}
		return params;
	}

	@Override
	public String getMethodName() {
		// Uses the same test as getParams, so the method name and its parameters always agree.
		return mode == 0 ? "GetOrderEntryWithVandS" : "SetOrderPriceCode";
	}

	@Override
	public Parser getParser() {
		return new OrderEntryParser(mode);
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
