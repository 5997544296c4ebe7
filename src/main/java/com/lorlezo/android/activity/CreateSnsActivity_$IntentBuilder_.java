/*
 * Builds the launch intent for CreateSnsActivity_ from a Context or a Fragment, carrying the feed
 * type as the type extra.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * The extra key written here must match the one read in injectExtras_.
 */
public class CreateSnsActivity_$IntentBuilder_ extends ActivityIntentBuilder<CreateSnsActivity_$IntentBuilder_> {

    private Fragment fragment;

    public CreateSnsActivity_$IntentBuilder_(Context context) {
        super(context, CreateSnsActivity_.class);
    }

    public CreateSnsActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CreateSnsActivity_.class);
        this.fragment = fragment;
    }

    /**
     * Returns the same builder, so the extra can be chained before the intent is started.
     */
    public CreateSnsActivity_$IntentBuilder_ type(String type) {
        return super.extra("type", type);
    }

}
