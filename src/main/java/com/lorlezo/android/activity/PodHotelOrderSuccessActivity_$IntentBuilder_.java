/*
 * Builds the Intent that opens PodHotelOrderSuccessActivity_. Each setter stores its value under
 * the extra key that injectExtras_ reads, and returns the builder for chaining. A builder made
 * from a Fragment starts the activity through that fragment, so the fragment receives the result.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.ConfirOrderBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelOrderSuccessActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PodHotelOrderSuccessActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public PodHotelOrderSuccessActivity_$IntentBuilder_(Context context) {
        super(context, PodHotelOrderSuccessActivity_ .class);
    }

    public PodHotelOrderSuccessActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PodHotelOrderSuccessActivity_ .class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public PodHotelOrderSuccessActivity_$IntentBuilder_ hotelPhone(String hotelPhone) {
        return super.extra("hotelPhone", hotelPhone);
    }

    /**
     * The setter name differs from the key: night() writes "mIsNight", and hour() writes
     * "mIsHour".
     */
    public PodHotelOrderSuccessActivity_$IntentBuilder_ night(boolean mIsNight) {
        return super.extra("mIsNight", mIsNight);
    }

    public PodHotelOrderSuccessActivity_$IntentBuilder_ orderBean(ConfirOrderBean orderBean) {
        return super.extra("orderBean", orderBean);
    }

    public PodHotelOrderSuccessActivity_$IntentBuilder_ hour(boolean mIsHour) {
        return super.extra("mIsHour", mIsHour);
    }

}
