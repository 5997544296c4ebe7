/*
 * Describes a LoginByMobile web call. It sends four parameters, the mobile number, the mobile
 * code, a recommendMobile number and a from tag, and ByMobileParser reads the reply. Only an
 * activity is held.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.ByMobileParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class ByMobileRequest implements Request {
	private PodinnActivity activity;
    private String mobileCode;
    private String mobile;
    private String recommendMobile;
    private String from;

	/**
	 * mobile comes before mobileCode in the argument list. Both are strings, so swapping them
	 * compiles but sends each value under the other key.
	 */
	public ByMobileRequest(PodinnActivity activity, String mobile, String mobileCode, String recommendMobile,
						   String from) {
		this.activity = activity;
		this.mobileCode = mobileCode;
		this.mobile = mobile;
		this.recommendMobile = recommendMobile;
		this.from = from;
	}

	@Override
	public HashMap<String, String> getParams() {
		// No dataType entry is added. A null recommendMobile or from is sent as a null map value.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("mobileCode", mobileCode);
		params.put("recommendMobile", recommendMobile);
		params.put("from", from);
		return params;
	}

	@Override
	public String getMethodName() {
		return "LoginByMobile";
	}

	@Override
	public Parser getParser() {
		return new ByMobileParser();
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
