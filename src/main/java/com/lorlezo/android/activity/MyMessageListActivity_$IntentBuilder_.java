/*
 * Builds the intent that opens MyMessageListActivity_, which reads no extras. The fragment
 * constructor takes its context from the fragment's activity.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyMessageListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyMessageListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public MyMessageListActivity_$IntentBuilder_(Context context) {
        super(context, MyMessageListActivity_.class);
    }

    public MyMessageListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyMessageListActivity_.class);
        this.fragment = fragment;
    }

}
