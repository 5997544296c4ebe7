package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MobileSendCodeParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Sends a code for one mobile number. The number is the only parameter that varies.
 */
public class MobileSendCodeRequest implements Request {
	
	private PodinnActivity activity;
	private String mobile;
	
	public MobileSendCodeRequest(PodinnActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		// Always "1", so callers cannot turn this check flag off.
		params.put("isCheckMobile", "1");
		return params;
	}

	@Override
	public String getMethodName() {
		return "MobileSendCode";
	}

	@Override
	public Parser getParser() {
		return new MobileSendCodeParser();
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
