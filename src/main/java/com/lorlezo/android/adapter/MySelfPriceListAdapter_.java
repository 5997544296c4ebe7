/*
 * Subclass of MySelfPriceListAdapter that stores the context it was built with and then runs
 * init_, which does nothing.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class MySelfPriceListAdapter_
    extends MySelfPriceListAdapter
{

    private Context context_;

    private MySelfPriceListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A new adapter on each call.
     */
    public static MySelfPriceListAdapter_ getInstance(Context context) {
        return new MySelfPriceListAdapter_(context);
    }

    private void init_() {
    }

}
