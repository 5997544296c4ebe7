/*
 * Builds the launch intent for the password change screen from a Context or a Fragment. It sets no
 * extras, and the Fragment form uses the fragment's host activity as its context.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ChangeMyPassWordActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ChangeMyPassWordActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public ChangeMyPassWordActivity_$IntentBuilder_(Context context)
    {
        super(context, ChangeMyPassWordActivity_.class);
    }

    public ChangeMyPassWordActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), ChangeMyPassWordActivity_.class);
        this.fragment = fragment;
    }
}
