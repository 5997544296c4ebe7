/*
 * Sends GetPassword with a step value plus the confirm way, check code, password and
 * mobile-or-email given at construction. All five keys are always sent, with any null ones as null
 * values. The reply goes to a PublicStringParser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class PodFindPasswordRequest implements Request {

	private PodinnActivity activity;
	
	private String step;
	private String confirmWay;
	private String checkCode;
	private String password;
	private String mobileOrEmail;
	
	/**
	 * All arguments are Strings, in the order step, confirmWay, checkCode, password,
	 * mobileOrEmail. Passing them out of order compiles but sends values under the wrong keys.
	 */
	public PodFindPasswordRequest(
			PodinnActivity activity, 
			String step,
			String confirmWay, 
			String checkCode, 
			String password, 
			String mobileOrEmail) {
		this.activity = activity;
		this.step = step;
		this.confirmWay = confirmWay;
		this.checkCode = checkCode;
		this.password = password;
		this.mobileOrEmail = mobileOrEmail;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("step", step);
		// 'ConfirmWay' and 'CheckCode' start with capitals while the other keys do not; keys are
		// case-sensitive, so keep each spelling as written.
		params.put("ConfirmWay", confirmWay);
		params.put("CheckCode", checkCode);
		params.put("password", password);
		params.put("mobileOrEmail", mobileOrEmail);
		return params;
	}

	@Override
	public String getMethodName() {
		return "GetPassword";
	}

	@Override
	public Parser getParser() {
		return new PublicStringParser();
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
