/*
 * Describes a parameterless LoginOut2 web call parsed by PublicStringParser, and the class name
 * does not match the method name it sends. It can be built with or without a fragment.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PublicStringParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class CanceledRequest implements Request {
	private PodinnActivity activity;
    private BaseFragment fragment;


	public CanceledRequest(PodinnActivity activity,BaseFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}
	/**
	 * Leaves fragment null, so getFragment then returns null.
	 */
	public CanceledRequest(PodinnActivity activity) {
		this.activity = activity;
	}
	@Override
	public HashMap<String, String> getParams() {
		// The call has no parameters, and null is returned here rather than an empty map.
		return null;
	}

	@Override
	public String getMethodName() {
		return "LoginOut2";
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
		return fragment;
	}
}
