/*
 * Subclass of HotelDeatilOrderListAdapter that records the context it was built with, then runs
 * the empty init_ hook.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class HotelDeatilOrderListAdapter_
    extends HotelDeatilOrderListAdapter
{

    private Context context_;

    private HotelDeatilOrderListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Builds a fresh adapter on every call; nothing is cached.
     */
    public static HotelDeatilOrderListAdapter_ getInstance_(Context context) {
        return new HotelDeatilOrderListAdapter_(context);
    }

    private void init_() {
    }

}
