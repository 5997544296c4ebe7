/*
 * Subclass of PayWayListAdapter keeping its creating context; the constructor assigns it and then
 * calls init_, which is empty.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class PayWayListAdapter_
    extends PayWayListAdapter
{

    private Context context_;

    private PayWayListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a new adapter.
     */
    public static PayWayListAdapter_ getInstance(Context context) {
        return new PayWayListAdapter_(context);
    }

    private void init_() {
    }

}
