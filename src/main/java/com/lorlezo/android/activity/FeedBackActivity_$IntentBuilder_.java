/*
 * Builds intents that start FeedBackActivity_, from a Context or from a support Fragment. The
 * Fragment constructor uses the fragment's activity as context and keeps the fragment in
 * fragment_.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FeedBackActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FeedBackActivity_$IntentBuilder_>
{

    private Fragment fragment_;

    public FeedBackActivity_$IntentBuilder_(Context context) {
        super(context, FeedBackActivity_.class);
    }

    public FeedBackActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment must already be attached when the builder is made, or the context passed to
        // super is null.
        super(fragment.getActivity(), FeedBackActivity_.class);
        fragment_ = fragment;
    }

}
