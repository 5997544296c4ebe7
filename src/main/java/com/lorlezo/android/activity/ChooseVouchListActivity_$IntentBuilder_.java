/*
 * Builds the launch Intent for ChooseVouchListActivity_. Each setter stores one extra under the
 * key that ChooseVouchListActivity_.loadExtras reads back and returns the builder, so calls can be
 * chained.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ChooseVouchListActivity_$IntentBuilder_ extends ActivityIntentBuilder<ChooseVouchListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public ChooseVouchListActivity_$IntentBuilder_(Context context)
    {
        super(context, com.lorlezo.android.activity.ChooseVouchListActivity_.class);
    }

    public ChooseVouchListActivity_$IntentBuilder_(Fragment fragment1)
    {
        super(fragment1.getActivity(), com.lorlezo.android.activity.ChooseVouchListActivity_.class);
        fragment = fragment1;
    }

    public ChooseVouchListActivity_$IntentBuilder_ setVoucherNo(String s)
    {
        return super.extra("voucherNo", s);
    }

    public ChooseVouchListActivity_$IntentBuilder_ setRoomCount(int i)
    {
        // roomCount controls whether special vouchers can be picked; if the extra is omitted the
        // field stays 0 and special vouchers are refused.
        return super.extra("roomCount", i);
    }

    public ChooseVouchListActivity_$IntentBuilder_ setVouchersepicNo(String s)
    {
        return super.extra("vouchersepicNo", s);
    }
}
