/*
 * Builds intents that start MyCollectionListActivity_, the subclass that binds the views and the
 * adapter. It can start from a Context or from a Fragment; in the Fragment case the Fragment's
 * activity is the context and the Fragment is kept in a field.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyCollectionListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyCollectionListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public MyCollectionListActivity_$IntentBuilder_(Context context) {
        super(context, MyCollectionListActivity_.class);
    }

    public MyCollectionListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyCollectionListActivity_.class);
        this.fragment = fragment;
    }

}
