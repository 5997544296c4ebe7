/*
 * Adds a context field to the voucher adapter; the constructor stores it before init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class ChooseVoucherListAdapter_
    extends ChooseVoucherListAdapter
{

    private Context context_;

    private ChooseVoucherListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a new adapter with an empty list and both codes null.
     */
    public static ChooseVoucherListAdapter_ getInstance(Context context) {
        return new ChooseVoucherListAdapter_(context);
    }

    private void init_() {
    }

}
