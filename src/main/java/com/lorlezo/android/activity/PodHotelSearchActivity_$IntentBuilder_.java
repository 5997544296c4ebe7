/*
 * Builds the intent that starts PodHotelSearchActivity_, using either a Context or a support
 * Fragment's host activity; keyWords stores the initial search text under the "keyWords" extra,
 * which the activity reads back.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelSearchActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PodHotelSearchActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public PodHotelSearchActivity_$IntentBuilder_(Context context) {
        super(context, com.lorlezo.android.activity.PodHotelSearchActivity_.class);
    }

    /**
     * The fragment's activity becomes the context, so the fragment must be attached when this
     * runs.
     */
    public PodHotelSearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), com.lorlezo.android.activity.PodHotelSearchActivity_.class);
        this.fragment = fragment;
    }

    public PodHotelSearchActivity_$IntentBuilder_ keyWords(String keyWords) {
        return super.extra("keyWords", keyWords);
    }

}
