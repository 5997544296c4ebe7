/*
 * Subclass of RechargeMoneyListAdapter holding its creating context; the constructor stores it
 * before the empty init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through createInstance_, since the constructor is private.
 */
public final class RechargeMoneyListAdapter_
    extends RechargeMoneyListAdapter
{

    private Context context_;

    private RechargeMoneyListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * The factory here is createInstance_; each call returns a new adapter.
     */
    public static RechargeMoneyListAdapter_ createInstance_(Context context) {
        return new RechargeMoneyListAdapter_(context);
    }

    private void init_() {
    }

}
