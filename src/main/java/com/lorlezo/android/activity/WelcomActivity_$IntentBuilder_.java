/*
 * Builds intents that start WelcomActivity_ from a Context or a Fragment; the Fragment form uses
 * the hosting activity as context and keeps the fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WelcomActivity_$IntentBuilder_
    extends ActivityIntentBuilder<WelcomActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public WelcomActivity_$IntentBuilder_(Context context) {
        super(context, WelcomActivity_.class);
    }

    public WelcomActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), WelcomActivity_.class);
        this.fragment = fragment;
    }

}
