/*
 * Builds intents that start TestMenuActivity_ from a Context or a Fragment; the Fragment
 * constructor takes the hosting activity as context and keeps the fragment reference.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class TestMenuActivity_$IntentBuilder_
    extends ActivityIntentBuilder<TestMenuActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public TestMenuActivity_$IntentBuilder_(Context context) {
        super(context, TestMenuActivity_.class);
    }

    public TestMenuActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), TestMenuActivity_.class);
        this.fragment = fragment;
    }

}
