/*
 * Builds intents that open PodHotelCityActivity_, starting either from a Context or from a
 * Fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelCityActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelCityActivity_$IntentBuilder_> {
    private Fragment fragment;

    public PodHotelCityActivity_$IntentBuilder_(Context context) {
        super(context, PodHotelCityActivity_.class);
    }

    public PodHotelCityActivity_$IntentBuilder_(Fragment fragment) {
        // The Fragment's getActivity() supplies the context, so the fragment must already be
        // attached to an activity when this builder is made.
        super(fragment.getActivity(), PodHotelCityActivity_.class);
        this.fragment = fragment;
    }
}
