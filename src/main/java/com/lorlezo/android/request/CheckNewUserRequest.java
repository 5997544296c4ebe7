/*
 * Describes a CheckNewUser web call that sends the sfz value together with dataType json, and
 * CheckNewUserParserJsonParser reads the reply. Only an activity is held.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.CheckNewUserParserJsonParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class CheckNewUserRequest implements Request {
	private PodinnActivity activity;
	/**
	 * The constructor always replaces this empty-string initializer with its argument, and that
	 * argument may be null.
	 */
	private String sfz = "";

	public CheckNewUserRequest(PodinnActivity activity, String sfz) {
		this.activity = activity;
		this.sfz = sfz;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sfz", sfz);
		params.put("dataType", "json");
		return params;
	}

	@Override
	public String getMethodName() {
		return "CheckNewUser";
	}

	@Override
	public Parser getParser() {
		return new CheckNewUserParserJsonParser();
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
