/*
 * Builds intents that open PodHotelDetailAroundActivity_ from a Context or a Fragment, with an
 * optional mapInfo extra.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelDetailAroundActivity_$IntentBuilder_ extends ActivityIntentBuilder<PodHotelDetailAroundActivity_$IntentBuilder_> {
    private Fragment fragment;

    public PodHotelDetailAroundActivity_$IntentBuilder_(Context context) {
        super(context, PodHotelDetailAroundActivity_.class);
    }

    public PodHotelDetailAroundActivity_$IntentBuilder_(Fragment fragment) {
        // The context comes from fragment.getActivity(), so the fragment must be attached when
        // this builder is made.
        super(fragment.getActivity(), PodHotelDetailAroundActivity_.class);
        this.fragment = fragment;
    }

    /**
     * The "mapInfo" key is the one loadExtras reads. The value is expected as
     * "longitude,latitude", which searchNearby splits on the comma.
     */
    public PodHotelDetailAroundActivity_$IntentBuilder_ setMapInfo(String str) {
        return super.extra("mapInfo", str);
    }
}
