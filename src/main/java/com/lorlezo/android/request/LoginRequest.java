/*
 * Sends the Login method with a user name, a password and a travel flag. The reply is handled by a
 * PublicStringParser, and only the activity, not a fragment, is returned to the framework.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class LoginRequest implements Request {
	
	private PodinnActivity activity;
	
	private String userName;
	private String password;
	private String isTravel;
	
	public LoginRequest(PodinnActivity activity, String userName, String password, boolean isRtv) {
		this.activity = activity;
		this.userName = userName;
		this.password = password;
		// The flag is stored as text because every parameter is a String. true gives "1" and false
		// gives "0", and the value is sent under 'IsTravel'.
		this.isTravel = isRtv ? "1" : "0";
	}
	
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("password", password);
		params.put("IsTravel", isTravel);
		return params;
	}

	@Override
	public String getMethodName() {
		return "Login";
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
