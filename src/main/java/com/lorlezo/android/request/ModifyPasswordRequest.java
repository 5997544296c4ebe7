/*
 * Holds one password change: the constructor keeps the three passwords, getParams maps them to
 * keys of the same names for ModifyPassword, and PublicStringParser turns the reply into a plain
 * string.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Request for server method "ModifyPassword". It sends the old password, the new one and its
 * confirmation; the reply is a plain string, "OK" on success.
 */
public class ModifyPasswordRequest implements Request {

	private PodinnActivity activity;
	private String oldPassword;
	private String newPassword;
	/**
	 * Sent alongside newPassword; this class does not compare the two values.
	 */
	private String confirmPassword;

	public ModifyPasswordRequest(PodinnActivity activity, String oldPassword,
			String newPassword, String confirmPassword) {
		this.activity = activity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.confirmPassword = confirmPassword;
	}

	@Override
	public HashMap<String, String> getParams() {
		// A new map on each call, in which each key is present even when its value is null.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oldPassword", oldPassword);
		params.put("newPassword", newPassword);
		params.put("confirmPassword", confirmPassword);
		return params;
	}

	@Override
	public String getMethodName() {
		return "ModifyPassword";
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
		// Only the activity is attached; there is no fragment.
		return null;
	}

}
