/*
 * Holds one history lookup: the constructor keeps the card number and card type id, getParams adds
 * dataType=json, and MyCashHistoryListParser reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyCashHistoryListParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Loads the cash-back history of one card as JSON.
 */
public class MyCashHistoryListRequest implements Request {

	private PodinnActivity activity;
	private String cardNo;
	private String cardTypeId;

	public MyCashHistoryListRequest(PodinnActivity activity, String cardNo, String cardTypeId) {
		this.activity = activity;
		this.cardNo = cardNo;
		this.cardTypeId = cardTypeId;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cardNo", cardNo);
		// This key writes ID in capitals, the same key that MyCashLeftRequest uses.
		params.put("cardTypeID", cardTypeId);
		params.put("dataType", "json");
		return params;
	}

	@Override
	public String getMethodName() {
		// The server method name drops the List suffix that the class and parser names carry.
		return "MyCashHistory";
	}

	@Override
	public Parser getParser() {
		return new MyCashHistoryListParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		// No fragment is attached to this request.
		return null;
	}

}
