/*
 * Drives the GetPassword service, and PublicStringParser reads the reply. The caller picks the
 * stage through step and supplies the contact, the way it is confirmed, a check code and a
 * password. One class serves every stage, and only the values differ. No fragment is attached.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class podEditPasswordRequest implements Request {

	private PodinnActivity activity;
	private String step;
	private String mobileOrEmail;
	private String confirmWay;
	private String checkCode;
	private String password;

	/**
	 * The arguments run step, confirmWay, checkCode, password, mobileOrEmail. That differs from
	 * the order the keys go into the map, so callers must match by position.
	 */
	public podEditPasswordRequest(PodinnActivity activity, String step,
			String confirmWay, String checkCode, String password,
			String mobileOrEmail) {
		super();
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
		params.put("mobileOrEmail", mobileOrEmail);
		// ConfirmWay and CheckCode are keys with capital letters, unlike the other keys in this
		// map.
		params.put("ConfirmWay", confirmWay);
		params.put("CheckCode", checkCode);
		params.put("password", password);
		params.put("step", step);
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
