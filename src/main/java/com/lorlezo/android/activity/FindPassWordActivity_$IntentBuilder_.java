/*
 * Builds intents that start FindPassWordActivity_, from a Context or from a support Fragment. The
 * Fragment constructor uses the fragment's activity as context and stores the fragment in
 * fragment_.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FindPassWordActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FindPassWordActivity_$IntentBuilder_>
{

    private Fragment fragment_;

    public FindPassWordActivity_$IntentBuilder_(Context context) {
        super(context, FindPassWordActivity_.class);
    }

    public FindPassWordActivity_$IntentBuilder_(Fragment fragment) {
        // A fragment not yet attached to an activity would give super a null context here.
        super(fragment.getActivity(), FindPassWordActivity_.class);
        fragment_ = fragment;
    }

}
