/*
 * Adds a context field to the night room adapter; the constructor stores it before init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class HotelDeatilNightOrderListAdapter_
    extends HotelDeatilNightOrderListAdapter
{

    private Context context_;

    private HotelDeatilNightOrderListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a new adapter with an empty list, no order bean and no phone.
     */
    public static HotelDeatilNightOrderListAdapter_ getInstance_(Context context) {
        return new HotelDeatilNightOrderListAdapter_(context);
    }

    private void init_() {
    }

}
