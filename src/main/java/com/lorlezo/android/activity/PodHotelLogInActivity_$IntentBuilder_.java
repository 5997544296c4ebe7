/*
 * Builds the intent that opens the login activity, from either a context or a support fragment,
 * and can add the isFromMainActivity flag. When it is built from a fragment, that fragment starts
 * the activity for a result, so the result goes back to the fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelLogInActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PodHotelLogInActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public PodHotelLogInActivity_$IntentBuilder_(Context context) {
        super(context, PodHotelLogInActivity_.class);
    }

    public PodHotelLogInActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PodHotelLogInActivity_.class);
        this.fragment = fragment;
    }

    public PodHotelLogInActivity_$IntentBuilder_ fromMainActivity(boolean fromMainActivity) {
        // Stored under the same key that the activity's readIntentExtras reads back.
        return super.extra("isFromMainActivity", fromMainActivity);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
