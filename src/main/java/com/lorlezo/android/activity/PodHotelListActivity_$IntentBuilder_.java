/*
 * Builds the Intent that starts PodHotelListActivity_ and stores the hour, brand and night flags
 * as boolean extras.
 */
package com.lorlezo.android.activity;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelListActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelListActivity_$IntentBuilder_> {

	private android.support.v4.app.Fragment fragment;

	public PodHotelListActivity_$IntentBuilder_(android.content.Context context) {
		super(context, PodHotelListActivity_.class);
	}

	public PodHotelListActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), PodHotelListActivity_.class);
		this.fragment = fragment;
	}

	public PodHotelListActivity_$IntentBuilder_ hour(boolean value) {
		// The extra keys are "mIsHour", "brand" and "mIsNight", not the method names.
		// PodHotelListActivity_.loadIntentExtras reads the same keys, so a change must be made on
		// both sides.
		return super.extra("mIsHour", value);
	}

	public PodHotelListActivity_$IntentBuilder_ brand(boolean value) {
		return super.extra("brand", value);
	}

	public PodHotelListActivity_$IntentBuilder_ night(boolean value) {
		return super.extra("mIsNight", value);
	}

}
