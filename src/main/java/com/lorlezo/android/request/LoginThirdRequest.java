/*
 * Calls OtherLoginJudge with a login way, a user id and a user name, and passes the reply to a
 * ThirdPartyParser. It carries the activity and no fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.ThirdPartyParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class LoginThirdRequest implements Request {
	
	private PodinnActivity activity;
	private String userName;
	private String way;
	private String userId;
	
	/**
	 * The argument order is way, userName, userId, but the keys are 'way', 'user_id' and
	 * 'userName'. Swapping the two string arguments compiles and sends each value under the
	 * other's key.
	 */
	public LoginThirdRequest(PodinnActivity activity, String way,String userName,String userId) {
		this.activity = activity;
		this.way = way;
		this.userName = userName;
		this.userId=userId;
	}
	
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("way", way);
		params.put("user_id", userId);
		params.put("userName", userName);
		return params;
	}

	@Override
	public String getMethodName() {
		return "OtherLoginJudge";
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
