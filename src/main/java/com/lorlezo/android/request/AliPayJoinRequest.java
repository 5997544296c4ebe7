package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.ThirdPartyParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Request for "AliPayJoin": joins or logs in the Alipay user who opened the app, with the user id
 * and auth code from the hand-off. The reply is "ok" on success.
 */
public class AliPayJoinRequest implements Request {
	private PodinnActivity activity;
	private String alipayUserId;
	private String authCode;

	public AliPayJoinRequest(PodinnActivity activity, String alipayUserId, String authCode) {
		this.activity = activity;
		this.alipayUserId = alipayUserId;
		this.authCode = authCode;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", alipayUserId);
		params.put("authCode", authCode);
		return params;
	}

	@Override
	public String getMethodName() {
		return "AliPayJoin";
	}

	@Override
	public Parser getParser() {
		return new ThirdPartyParser();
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
