/*
 * Describes a parameterless call to the AppFun web method, parsed by AppFunParser. Two
 * constructors let the request be owned by an activity alone or by an activity together with a
 * fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppFunParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AppFunRequest implements Request {
	private PodinnActivity activity;
    private BaseFragment fragment;


	public AppFunRequest(PodinnActivity activity,BaseFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}
	/**
	 * Leaves fragment null, so getFragment returns null for requests built this way.
	 */
	public AppFunRequest(PodinnActivity activity) {
		this.activity = activity;
	}
	@Override
	public HashMap<String, String> getParams() {
		// The call has no parameters, and null is returned here rather than an empty map.
		return null;
	}

	@Override
	public String getMethodName() {
		return "AppFun";
	}

	@Override
	public Parser getParser() {
		return new AppFunParser();
	}
	
	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

	@Override
	public BaseFragment getFragment() {
		return fragment;
	}
}
