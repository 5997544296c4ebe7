/*
 * Adds a context field to the nearby-places adapter; the constructor stores it before init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class AroundListAdapter_
    extends AroundListAdapter
{

    private Context context_;

    private AroundListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a new adapter with its own empty list.
     */
    public static AroundListAdapter_ getInstance_(Context context) {
        return new AroundListAdapter_(context);
    }

    private void init_() {
    }

}
