/*
 * Requests one page of the MyCashApplication list, parsed by a MyCashApplicationListParser. One
 * constructor takes only the page index; the other also takes a card number and card type id.
 * getParams always puts all five keys, with a fixed page size of 100.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyCashApplicationListParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MyCashApplicationListRequest implements Request {
	
	private PodinnActivity activity;
	private String pageIndex;
	private String cardNo;
	private String cardTypeId;
	
	/**
	 * Leaves cardNo and cardTypeId null, so getParams still sends those keys, with null values.
	 */
	public MyCashApplicationListRequest(PodinnActivity activity, String pageIndex) {
		this.activity = activity;
		this.pageIndex = pageIndex;
	}
	public MyCashApplicationListRequest(PodinnActivity activity,String pageIndex,String cardNo,String cardTypeId) {
		this.activity = activity;
		this.pageIndex =pageIndex;
		this.cardNo=cardNo;
		this.cardTypeId=cardTypeId;
		
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("dataType", "json");
		params.put("pageIndex", pageIndex);
		// Always 100, so instances differ only by pageIndex and card.
		params.put("pageSize", "100");
		params.put("cardNo", cardNo);
		// The key is 'cardTypeID' with a capital ID, while the field is cardTypeId.
		params.put("cardTypeID", cardTypeId);
		return params;
	}

	@Override
	public String getMethodName() {
		return "MyCashApplication";
	}

	@Override
	public Parser getParser() {
		return new MyCashApplicationListParser();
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
