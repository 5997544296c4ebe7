/*
 * Builds the intent that opens MyMoneyListActivity_, with no extras; one constructor takes a
 * Context directly and the other takes it from a fragment's activity.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyMoneyListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyMoneyListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public MyMoneyListActivity_$IntentBuilder_(Context context) {
        super(context, MyMoneyListActivity_.class);
    }

    public MyMoneyListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyMoneyListActivity_.class);
        this.fragment = fragment;
    }

}
