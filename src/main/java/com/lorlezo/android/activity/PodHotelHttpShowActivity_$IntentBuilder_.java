package com.lorlezo.android.activity;

import org.b.a.a.a_2;

/**
 * Each setter writes the key that PodHotelHttpShowActivity_.startLoad reads: "type", "link" or
 * "title".
 */
public class PodHotelHttpShowActivity_$IntentBuilder_ extends a_2<PodHotelHttpShowActivity_$IntentBuilder_> {

	private android.support.v4.app.Fragment fragment;

	public PodHotelHttpShowActivity_$IntentBuilder_(android.content.Context context) {
		super(context, PodHotelHttpShowActivity_.class);
	}

	public PodHotelHttpShowActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		// fragment.getActivity() becomes the context, so the fragment must be attached when this
		// builder is made.
		super(fragment.getActivity(), PodHotelHttpShowActivity_.class);
		this.fragment = fragment;
	}

	public PodHotelHttpShowActivity_$IntentBuilder_ type(String value) {
		return super.a("type", value);
	}

	public PodHotelHttpShowActivity_$IntentBuilder_ link(String value) {
		return super.a("link", value);
	}

	public PodHotelHttpShowActivity_$IntentBuilder_ title(String value) {
		return super.a("title", value);
	}

}
