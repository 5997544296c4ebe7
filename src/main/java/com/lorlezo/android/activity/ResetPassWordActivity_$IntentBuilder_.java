/*
 * Builds the Intent that starts ResetPassWordActivity_ from a Context or from an attached
 * Fragment's host activity. It carries the three strings the reset request needs. The keys
 * "CheckCode", "ConfirmWay" and "mobileOrEmail" must match ResetPassWordActivity_.readExtras
 * exactly, case included.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ResetPassWordActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ResetPassWordActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public ResetPassWordActivity_$IntentBuilder_(Context context) {
        super(context, ResetPassWordActivity_.class);
    }

    public ResetPassWordActivity_$IntentBuilder_(Fragment fragment) {
        // getActivity() must not be null, so the fragment has to be attached.
        super(fragment.getActivity(), ResetPassWordActivity_.class);
        this.fragment = fragment;
    }

    public ResetPassWordActivity_$IntentBuilder_ setCheckCode(String checkCode) {
        return super.extra("CheckCode", checkCode);
    }

    public ResetPassWordActivity_$IntentBuilder_ setConfirmWay(String confirmWay) {
        return super.extra("ConfirmWay", confirmWay);
    }

    public ResetPassWordActivity_$IntentBuilder_ setMobileOrEmail(String mobileOrEmail) {
        return super.extra("mobileOrEmail", mobileOrEmail);
    }

}
