/*
 * Sets the order id and a needs-payment flag as extras. Each setter returns the builder, so calls
 * chain.
 */
package com.lorlezo.android.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the intent that launches MyOrderDetailActivity_. The keys must match injectExtras_.
 */
public class MyOrderDetailActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyOrderDetailActivity_$IntentBuilder_>
{

    public MyOrderDetailActivity_$IntentBuilder_(Context context) {
        super(context, MyOrderDetailActivity_.class);
    }

    /**
     * For example, new
     * MyOrderDetailActivity_$IntentBuilder_(context).orderId(id).needPay(true).start().
     */
    public MyOrderDetailActivity_$IntentBuilder_ orderId(String orderId) {
        return super.extra("orderId", orderId);
    }

    public MyOrderDetailActivity_$IntentBuilder_ needPay(boolean needPay) {
        return super.extra("needPay", needPay);
    }

}
