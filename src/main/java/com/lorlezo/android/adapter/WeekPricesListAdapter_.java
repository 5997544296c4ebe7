/*
 * Subclass of WeekPricesListAdapter that keeps the context given to getInstance and then runs
 * init_, which has no body.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class WeekPricesListAdapter_
    extends WeekPricesListAdapter
{

    private Context context_;

    private WeekPricesListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Every call returns a new adapter.
     */
    public static WeekPricesListAdapter_ getInstance(Context context) {
        return new WeekPricesListAdapter_(context);
    }

    private void init_() {
    }

}
