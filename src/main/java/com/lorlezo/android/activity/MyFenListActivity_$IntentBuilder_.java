/*
 * Creates the builder that starts MyFenListActivity_ from a Context or a Fragment; no extras are
 * added.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the intent that launches MyFenListActivity_.
 */
public class MyFenListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyFenListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public MyFenListActivity_$IntentBuilder_(Context context) {
        super(context, MyFenListActivity_.class);
    }

    /**
     * Uses the fragment's host activity as the Context, so the fragment must be attached at this
     * point.
     */
    public MyFenListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyFenListActivity_.class);
        this.fragment = fragment;
    }

}
