/*
 * Creates the builder that starts MyOrdersListActivity_ from a Context or a Fragment, with no
 * extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the intent that launches MyOrdersListActivity_.
 */
public class MyOrdersListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyOrdersListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public MyOrdersListActivity_$IntentBuilder_(Context context) {
        super(context, MyOrdersListActivity_.class);
    }

    /**
     * The fragment's host activity serves as the Context, so the fragment has to be attached.
     */
    public MyOrdersListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyOrdersListActivity_.class);
        this.fragment = fragment;
    }

}
