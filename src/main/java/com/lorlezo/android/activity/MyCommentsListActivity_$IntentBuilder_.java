/*
 * Creates the builder that starts MyCommentsListActivity_, from a Context or a Fragment; it adds
 * no extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the intent that launches MyCommentsListActivity_.
 */
public class MyCommentsListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyCommentsListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public MyCommentsListActivity_$IntentBuilder_(Context context) {
        super(context, MyCommentsListActivity_.class);
    }

    /**
     * The fragment's host activity serves as the Context, so the fragment has to be attached here.
     */
    public MyCommentsListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyCommentsListActivity_.class);
        this.fragment = fragment;
    }

}
