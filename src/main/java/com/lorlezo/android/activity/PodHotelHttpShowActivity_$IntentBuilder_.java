/*
 * Builds the Intent that starts PodHotelHttpShowActivity_, from a Context or from a support
 * Fragment's activity. It puts the page type, link and title in as string extras under "type",
 * "link" and "title", and that activity's startLoad reads them back.
 */
package com.lorlezo.android.activity;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelHttpShowActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelHttpShowActivity_$IntentBuilder_> {

	private android.support.v4.app.Fragment fragment;

	public PodHotelHttpShowActivity_$IntentBuilder_(android.content.Context context) {
		super(context, PodHotelHttpShowActivity_.class);
	}

	public PodHotelHttpShowActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), PodHotelHttpShowActivity_.class);
		this.fragment = fragment;
	}

	public PodHotelHttpShowActivity_$IntentBuilder_ type(String value) {
		return super.extra("type", value);
	}

	public PodHotelHttpShowActivity_$IntentBuilder_ link(String value) {
		return super.extra("link", value);
	}

	public PodHotelHttpShowActivity_$IntentBuilder_ title(String value) {
		return super.extra("title", value);
	}

}
