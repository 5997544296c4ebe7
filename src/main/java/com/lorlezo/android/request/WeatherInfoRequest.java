/*
 * Requests weather for one city id from the Weather service, and WeatherParser reads the reply. It
 * keeps the fragment passed in and returns it from getFragment, unlike most requests in this
 * package.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.WeatherParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class WeatherInfoRequest implements Request {

	private PodinnActivity activity;
	private BaseFragment fragment;
	private String cityId;

	@Override
	public HashMap<String, String> getParams() {
		// A new map is built on each call with only cityId, taken as given; the id is not
		// validated here.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cityId", cityId);
		return params;
	}

	public WeatherInfoRequest(PodinnActivity activity, String cityId,
			BaseFragment fragment) {
		super();
		this.activity = activity;
		this.cityId = cityId;
		this.fragment = fragment;
	}

	@Override
	public String getMethodName() {
		return "Weather";
	}

	@Override
	public Parser getParser() {
		return new WeatherParser();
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
