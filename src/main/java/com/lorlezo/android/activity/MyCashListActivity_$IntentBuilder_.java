/*
 * Builds intents that start MyCashListActivity_, the subclass that binds the views and adapters.
 * It can start from a Context or from a Fragment; in the Fragment case the Fragment's activity is
 * the context.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyCashListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyCashListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public MyCashListActivity_$IntentBuilder_(Context context) {
        super(context, MyCashListActivity_.class);
    }

    public MyCashListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyCashListActivity_.class);
        this.fragment = fragment;
    }

}
