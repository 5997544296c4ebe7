/*
 * Builds the Intent that opens PodHotelOrderActivity_. The setters put extras under the same keys
 * that the activity's injectExtras_ reads, and each returns the builder so calls chain before the
 * intent is started.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.ConfirOrderBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelOrderActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PodHotelOrderActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public PodHotelOrderActivity_$IntentBuilder_(Context context) {
        super(context, PodHotelOrderActivity_.class);
    }

    public PodHotelOrderActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's hosting activity becomes the context, so call this while the fragment is
        // attached.
        super(fragment.getActivity(), PodHotelOrderActivity_.class);
        this.fragment = fragment;
    }

    public PodHotelOrderActivity_$IntentBuilder_ order(ConfirOrderBean order) {
        // Stored as a Serializable extra; the activity reads it back with getSerializable and
        // casts it to ConfirOrderBean.
        return super.extra("order", order);
    }

    public PodHotelOrderActivity_$IntentBuilder_ earlyBooking(boolean earlyBooking) {
        // A flag that is never set is absent from the intent, and the activity then leaves its
        // field as it was rather than reading false.
        return super.extra("earlyBooking", earlyBooking);
    }

    public PodHotelOrderActivity_$IntentBuilder_ holidayBooking(boolean holidayBooking) {
        return super.extra("holidayBooking", holidayBooking);
    }

    public PodHotelOrderActivity_$IntentBuilder_ hotelPhone(String hotelPhone) {
        return super.extra("hotelPhone", hotelPhone);
    }

    public PodHotelOrderActivity_$IntentBuilder_ orderNo(String orderNo) {
        return super.extra("orderNo", orderNo);
    }

    public PodHotelOrderActivity_$IntentBuilder_ pendingOrderId(String pendingOrderId) {
        return super.extra("pendingOrderId", pendingOrderId);
    }

}
