/*
 * Builds intents that open PodHotelDetailActivity_ from a Context or a Fragment. It can carry the
 * hour flag, the night flag and the hotel id as extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelDetailActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelDetailActivity_$IntentBuilder_> {
    private Fragment fragment;

    public PodHotelDetailActivity_$IntentBuilder_(Context context) {
        super(context, PodHotelDetailActivity_.class);
    }

    public PodHotelDetailActivity_$IntentBuilder_(Fragment fragment) {
        // The context comes from fragment.getActivity(), so the fragment must be attached when
        // this builder is made.
        super(fragment.getActivity(), PodHotelDetailActivity_.class);
        this.fragment = fragment;
    }

    /**
     * These keys must match those read in PodHotelDetailActivity_.loadExtras; an extra under any
     * other key is never read into a field.
     */
    public PodHotelDetailActivity_$IntentBuilder_ setHour(boolean z) {
        return super.extra("mIsHour", z);
    }

    public PodHotelDetailActivity_$IntentBuilder_ setHotelId(String str) {
        return super.extra("hotelID", str);
    }

    public PodHotelDetailActivity_$IntentBuilder_ setNight(boolean z) {
        return super.extra("mIsNight", z);
    }
}
