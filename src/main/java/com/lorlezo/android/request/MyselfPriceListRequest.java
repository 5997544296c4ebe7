/*
 * Stands for the MySelfPriceList call, which takes no arguments: getParams returns null, and
 * MyselfPriceListParser reads the reply for the activity held here.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyselfPriceListParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Loads the member's privilege coupons (self prices).
 */
public class MyselfPriceListRequest implements Request {

	/**
	 * The only state, set once by the constructor and returned by getActivity.
	 */
	private PodinnActivity activity;

	public MyselfPriceListRequest(PodinnActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		// The method takes no parameters.
		return null;
	}

	@Override
	public String getMethodName() {
		// The server name has a capital S where the class name writes it in lower case.
		return "MySelfPriceList";
	}

	@Override
	public Parser getParser() {
		return new MyselfPriceListParser();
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
