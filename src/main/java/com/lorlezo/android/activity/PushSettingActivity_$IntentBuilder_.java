/*
 * Builds the Intent that starts PushSettingActivity_ from a Context or from an attached Fragment's
 * host activity; it carries no extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PushSettingActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PushSettingActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public PushSettingActivity_$IntentBuilder_(Context context) {
        super(context, PushSettingActivity_.class);
    }

    public PushSettingActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PushSettingActivity_.class);
        this.fragment = fragment;
    }

}
