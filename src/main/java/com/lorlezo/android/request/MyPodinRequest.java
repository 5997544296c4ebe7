/*
 * Calls GetMemberEntry with no parameters and parses the reply with a MyPodinParser. One
 * constructor records both activity and fragment, the other only the activity.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.MyPodinParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class MyPodinRequest implements Request {
	
	private PodinnActivity activity;
	private BaseFragment fragment;
	
	public MyPodinRequest(PodinnActivity activity, BaseFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}
	
	public MyPodinRequest(PodinnActivity activity) {
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public HashMap<String, String> getParams() {
		// No parameter map is built; the framework receives null rather than an empty map.
		return null;
	}

	@Override
	public String getMethodName() {
		return "GetMemberEntry";
	}

	@Override
	public Parser getParser() {
		return new MyPodinParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		// Returns the fragment given to the two-argument constructor. With the one-argument
		// constructor the field keeps its default of null.
		return fragment;
	}

}
