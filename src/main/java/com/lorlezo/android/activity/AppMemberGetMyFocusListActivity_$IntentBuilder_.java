/*
 * Builds the Intent that opens AppMemberGetMyFocusListActivity_, starting from a Context or from a
 * support Fragment's host activity. The two setters write the "SM_PM_ID" int and the "isFocused"
 * boolean that AppMemberGetMyFocusListActivity_.loadExtras reads into pmId and focused. Any extra
 * that is left unset leaves the field at its default of 0 or false.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

@SuppressWarnings("unused")
public class AppMemberGetMyFocusListActivity_$IntentBuilder_
        extends ActivityIntentBuilder<AppMemberGetMyFocusListActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragment;

    public AppMemberGetMyFocusListActivity_$IntentBuilder_(Context context) {
        super(context, AppMemberGetMyFocusListActivity_.class);
    }

    public AppMemberGetMyFocusListActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AppMemberGetMyFocusListActivity_.class);
        this.fragment = fragment;
    }

    public AppMemberGetMyFocusListActivity_$IntentBuilder_ setSmPmId(int value) {
        return super.extra("SM_PM_ID", value);
    }

    public AppMemberGetMyFocusListActivity_$IntentBuilder_ setFocused(boolean value) {
        return super.extra("isFocused", value);
    }

}
