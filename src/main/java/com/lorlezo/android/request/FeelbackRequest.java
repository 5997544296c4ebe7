package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.FeelbackParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Posts a feedback message to the service site's feedback page through HttpRequest (not SOAP). The
 * keys are those of the JSON body the feedback screen builds.
 */
public class FeelbackRequest implements Request {
	private PodinnActivity activity;
	private String name;
	private String phone;
	private String email;
	private String title;
	private String content;

	public FeelbackRequest(String name, String phone, String email, String title, String content, PodinnActivity activity) {
		this.name = name;
		this.phone = phone;
		this.email = email;
		this.title = title;
		this.content = content;
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("tel", phone);
		params.put("email", email);
		params.put("title", title);
		params.put("description", content);
		return params;
	}

	/**
	 * The page, relative to the web service's address.
	 */
	@Override
	public String getMethodName() {
		return "FeedBack.ashx";
	}

	@Override
	public Parser getParser() {
		return new FeelbackParser();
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
