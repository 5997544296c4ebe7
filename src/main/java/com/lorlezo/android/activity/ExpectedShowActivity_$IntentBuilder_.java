/*
 * Builds intents that start ExpectedShowActivity_, from either a Context or a support Fragment.
 * The Fragment constructor takes its context from the fragment's activity and keeps the fragment
 * in fragment_.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ExpectedShowActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ExpectedShowActivity_$IntentBuilder_>
{

    private Fragment fragment_;

    public ExpectedShowActivity_$IntentBuilder_(Context context) {
        super(context, ExpectedShowActivity_.class);
    }

    public ExpectedShowActivity_$IntentBuilder_(Fragment fragment) {
        // getActivity() is read once, at construction, so the fragment should already be attached;
        // otherwise the builder gets a null context.
        super(fragment.getActivity(), ExpectedShowActivity_.class);
        fragment_ = fragment;
    }

}
