/*
 * Builds the launch intent for AppSnsDetailActivity_ from a Context or a Fragment, and lets the
 * caller attach a SnsContentBean as the snsContent extra.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.SnsContentBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * The extra key written here must match the one read in injectExtras_.
 */
public class AppSnsDetailActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppSnsDetailActivity_$IntentBuilder_> {

    private Fragment fragment;

    public AppSnsDetailActivity_$IntentBuilder_(Context context) {
        super(context, AppSnsDetailActivity_.class);
    }

    /**
     * The fragment's host activity becomes the intent's Context, so the fragment must be attached
     * when this runs.
     */
    public AppSnsDetailActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AppSnsDetailActivity_.class);
        this.fragment = fragment;
    }

    public AppSnsDetailActivity_$IntentBuilder_ snsContent(SnsContentBean snsContent) {
        return super.extra("snsContent", snsContent);
    }

}
