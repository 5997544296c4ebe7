/*
 * Asks the MobileSendCode method to send a code to a mobile number, with an isCheckMobile flag.
 * The flag defaults to "1" and can be set through the three-argument constructor. That constructor
 * chains to the two-argument one first, so the activity and number are set the same way before the
 * flag is overridden.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MobileSendCodeParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MobileSendCodeRequest implements Request {
	
	private PodinnActivity activity;
	private String mobile;
	/**
	 * Default for the two-argument constructor. It is kept as a String, so any value a caller
	 * passes, not only "0" or "1", is forwarded unchanged.
	 */
	private String isCheckMobile = "1";
	
	public MobileSendCodeRequest(PodinnActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	/**
	 * isCheckMobile "0" sends the code to a number that is already registered (login by code).
	 */
	public MobileSendCodeRequest(PodinnActivity activity, String mobile, String isCheckMobile) {
		// Must stay the first statement; the assignment below then replaces the default "1".
		this(activity, mobile);
		this.isCheckMobile = isCheckMobile;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		// "1" (registration) answers "F" for a number that is already registered.
		params.put("isCheckMobile", isCheckMobile);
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
