/*
 * Sends the string given at construction as base64Img to the UploadMobileImg service, and
 * UploadMobileImgParser reads the reply. The activity and fragment passed in are returned from the
 * getters.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.UploadMobileImgParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class UploadMobileImgRequest implements Request {

	private PodinnActivity activity;
	private BaseFragment fragment;
	private String base64Img;

	@Override
	public HashMap<String, String> getParams() {
		// The whole string goes into one map value, with no encoding or size check here.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("base64Img", base64Img);
		return params;
	}

	public UploadMobileImgRequest(PodinnActivity activity, String base64Img,
			BaseFragment fragment) {
		super();
		this.activity = activity;
		this.base64Img = base64Img;
		this.fragment = fragment;
	}

	@Override
	public String getMethodName() {
		return "UploadMobileImg";
	}

	@Override
	public Parser getParser() {
		return new UploadMobileImgParser();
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
