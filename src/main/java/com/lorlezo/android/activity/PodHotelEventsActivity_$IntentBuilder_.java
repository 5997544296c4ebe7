/*
 * Builds intents that open PodHotelEventsActivity_ from a Context or a Fragment. It carries no
 * extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelEventsActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelEventsActivity_$IntentBuilder_> {
    private Fragment fragment;

    public PodHotelEventsActivity_$IntentBuilder_(Context context) {
        super(context, PodHotelEventsActivity_.class);
    }

    public PodHotelEventsActivity_$IntentBuilder_(Fragment fragment) {
        // The context comes from fragment.getActivity(), so the fragment must be attached when
        // this builder is made.
        super(fragment.getActivity(), PodHotelEventsActivity_.class);
        this.fragment = fragment;
    }
}
