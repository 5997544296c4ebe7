/*
 * Builds intents that start SnsListActivity_ from a Context or a Fragment; the Fragment
 * constructor uses the fragment's hosting activity as the context and keeps the fragment
 * reference.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SnsListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<SnsListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public SnsListActivity_$IntentBuilder_(Context context) {
        super(context, SnsListActivity_.class);
    }

    public SnsListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SnsListActivity_.class);
        this.fragment = fragment;
    }

}
