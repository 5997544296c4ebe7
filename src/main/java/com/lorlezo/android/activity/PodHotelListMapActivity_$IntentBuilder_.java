/*
 * Builds the Intent that starts PodHotelListMapActivity_, carrying the hour and night flags as
 * booleans and the hotel list under "hotelPoints".
 */
package com.lorlezo.android.activity;

import com.lorlezo.android.beans.MapI;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelListMapActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelListMapActivity_$IntentBuilder_> {

	private android.support.v4.app.Fragment fragment;

	public PodHotelListMapActivity_$IntentBuilder_(android.content.Context context) {
		super(context, PodHotelListMapActivity_.class);
	}

	public PodHotelListMapActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), PodHotelListMapActivity_.class);
		this.fragment = fragment;
	}

	public PodHotelListMapActivity_$IntentBuilder_ whetherHour(boolean value) {
		return super.extra("whetherHour", value);
	}

	public PodHotelListMapActivity_$IntentBuilder_ hotelPoints(ArrayList<?extends MapI> value) {
		// The list is read back with getSerializable and each element is later cast to
		// SearchHotelsByMapListBean, so every element must be of that type and serializable.
		return super.extra("hotelPoints", value);
	}

	public PodHotelListMapActivity_$IntentBuilder_ whetherNight(boolean value) {
		return super.extra("whetherNight", value);
	}

}
