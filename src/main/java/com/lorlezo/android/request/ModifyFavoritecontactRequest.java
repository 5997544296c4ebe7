/*
 * Calls MyCommonUserEdit to update one saved contact, identified by id, with a new user name,
 * mobile number and email. The reply goes to a PublicStringParser.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class ModifyFavoritecontactRequest implements Request {
	private PodinnActivity activity;
	private String id;
	private String userName;
	private String mobile;
	private String email;
	
	/**
	 * The constructor order is id, userName, email, mobile, so email comes third even though
	 * getParams puts mobile first. Swapping the two still compiles but sends each value under the
	 * other key.
	 */
	public ModifyFavoritecontactRequest(PodinnActivity activity,String id, String userName, String email, String mobile) {
		this.activity = activity;
		this.userName = userName;
		this.mobile = mobile;
		this.email = email;
		this.id=id;
	}
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("userName", userName);
		params.put("mobile", mobile);
		params.put("email", email);
		// 'sfz' is always sent with a fixed value; no constructor argument or field sets it.
		params.put("sfz", "");
		return params;
	}

	@Override
	public String getMethodName() {
		return "MyCommonUserEdit";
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
