/*
 * Builds the intent that starts PeopleSns2Activity_. It stores two flags and the member id under
 * the keys isMyFriendSns, isMy and memId, which injectExtras reads back. The Fragment constructor
 * takes its context from the fragment's activity and keeps the fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PeopleSns2Activity_$IntentBuilder_ extends ActivityIntentBuilder<PeopleSns2Activity_$IntentBuilder_> {

    private Fragment fragment;

    public PeopleSns2Activity_$IntentBuilder_(Context context) {
        super(context, PeopleSns2Activity_.class);
    }

    public PeopleSns2Activity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PeopleSns2Activity_.class);
        this.fragment = fragment;
    }

    public PeopleSns2Activity_$IntentBuilder_ withMyFriendSns(boolean IsMyFriendSns) {
        return super.extra("isMyFriendSns", IsMyFriendSns);
    }

    public PeopleSns2Activity_$IntentBuilder_ withIsMy(boolean IsMy) {
        return super.extra("isMy", IsMy);
    }

    public PeopleSns2Activity_$IntentBuilder_ withMemId(String MemId) {
        return super.extra("memId", MemId);
    }

}
