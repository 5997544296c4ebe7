/*
 * Builds intents that start HelpListActivity_, from a Context or from a support Fragment. The
 * Fragment constructor takes the fragment's activity as context and keeps the fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class HelpListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<HelpListActivity_$IntentBuilder_>
{

    private Fragment fragment_;

    public HelpListActivity_$IntentBuilder_(Context context) {
        super(context, HelpListActivity_.class);
    }

    public HelpListActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment needs to be attached here; otherwise getActivity() gives super a null
        // context.
        super(fragment.getActivity(), HelpListActivity_.class);
        fragment_ = fragment;
    }

}
