/*
 * Subclass of MyVoucherListAdapter that keeps the context passed to getInstance and runs the empty
 * init_ hook after storing it.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class MyVoucherListAdapter_
    extends MyVoucherListAdapter
{

    private Context context_;

    private MyVoucherListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance per call.
     */
    public static MyVoucherListAdapter_ getInstance(Context context) {
        return new MyVoucherListAdapter_(context);
    }

    private void init_() {
    }

}
