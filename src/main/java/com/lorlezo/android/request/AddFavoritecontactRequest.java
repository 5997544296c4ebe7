/*
 * Packages a frequent-guest add as one request: the constructor keeps the guest's name, mobile and
 * email, getParams turns them into the keys sent to MyCommonUserAdd, and AddFavoriteContactParser
 * reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AddFavoriteContactParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Adds a frequent guest. sfz is sent empty, as in the edit request.
 */
public class AddFavoritecontactRequest implements Request {

	private PodinnActivity activity;
	private String userName;
	private String mobile;
	private String email;

	public AddFavoritecontactRequest(PodinnActivity activity, String userName, String mobile, String email) {
		this.activity = activity;
		this.userName = userName;
		this.mobile = mobile;
		this.email = email;
	}

	@Override
	public HashMap<String, String> getParams() {
		// A new map is built on each call, so changes a caller makes to it do not carry over into
		// the next call.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("mobile", mobile);
		params.put("email", email);
		// The key is present on every call, even though its value here is always the empty string.
		params.put("sfz", "");
		return params;
	}

	@Override
	public String getMethodName() {
		return "MyCommonUserAdd";
	}

	@Override
	public Parser getParser() {
		return new AddFavoriteContactParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		// Only the activity is attached to this request, so no fragment is returned.
		return null;
	}

}
