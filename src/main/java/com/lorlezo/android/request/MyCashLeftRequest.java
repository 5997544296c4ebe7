/*
 * Holds one balance lookup; unlike most requests here, its parameter map is filled once in the
 * constructor, and MyCashLeftParser reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyCashLeftParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Asks for the cash-back balance usable with the order's member card; the reply is the balance as decimal text.
 */
public class MyCashLeftRequest implements Request {

	private PodinnActivity activity;
	/**
	 * Built once and returned by every getParams call, so a caller that changes the map also
	 * changes what later calls return.
	 */
	private HashMap<String, String> params;

	public MyCashLeftRequest(PodinnActivity activity, String cardNo, String cardTypeID) {
		params = new HashMap<String, String>();
		params.put("cardNo", cardNo);
		// No dataType key is added, unlike MyCashHistoryListRequest, which sends the same card
		// fields.
		params.put("cardTypeID", cardTypeID);
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		return params;
	}

	@Override
	public String getMethodName() {
		return "MyCashLeft";
	}

	@Override
	public Parser getParser() {
		return new MyCashLeftParser();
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
