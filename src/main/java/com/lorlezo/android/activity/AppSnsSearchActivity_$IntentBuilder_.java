/*
 * Builds the Intent that opens AppSnsSearchActivity_, starting from a Context or from a support
 * Fragment's host activity.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

@SuppressWarnings("unused")
public class AppSnsSearchActivity_$IntentBuilder_
        extends ActivityIntentBuilder<AppSnsSearchActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragment;

    public AppSnsSearchActivity_$IntentBuilder_(Context context) {
        super(context, AppSnsSearchActivity_.class);
    }

    public AppSnsSearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AppSnsSearchActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A builder made from a fragment starts the activity through that fragment, so the result
        // reaches the fragment's onActivityResult. Otherwise the Context path in
        // ActivityIntentBuilder is used.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}
