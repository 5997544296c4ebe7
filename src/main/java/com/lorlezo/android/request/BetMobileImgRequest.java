/*
 * Describes a parameterless BetMobileImg web call parsed by BetMobileImgParser. The activity and
 * the fragment it was given are kept as owners.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.BetMobileImgParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class BetMobileImgRequest implements Request {
	private PodinnActivity activity;
    private BaseFragment fragment;


	/**
	 * Both owners are stored as given.
	 */
	public BetMobileImgRequest(PodinnActivity activity,BaseFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}
	@Override
	public HashMap<String, String> getParams() {
		// The call has no parameters, and null is returned here rather than an empty map.
		return null;
	}

	@Override
	public String getMethodName() {
		return "BetMobileImg";
	}

	@Override
	public Parser getParser() {
		return new BetMobileImgParser();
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
