/*
 * Stands for the MyVoucher call, which takes no arguments: getParams returns null, and
 * MyvouchParser reads the reply for the activity held here.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyvouchParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Loads the member's vouchers.
 */
public class MyvouchRequest implements Request {

	private PodinnActivity activity;

	public MyvouchRequest(PodinnActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		// The method takes no parameters.
		return null;
	}

	@Override
	public String getMethodName() {
		// The server name spells out MyVoucher in full, unlike the class and parser names.
		return "MyVoucher";
	}

	@Override
	public Parser getParser() {
		return new MyvouchParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		// No fragment is attached to this request.
		return null;
	}

}
