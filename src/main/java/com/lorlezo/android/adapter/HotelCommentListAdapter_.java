/*
 * Adds a context field to the comment adapter; the constructor stores it before init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class HotelCommentListAdapter_
    extends HotelCommentListAdapter
{

    private Context context_;

    private HotelCommentListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a new adapter with its own empty list.
     */
    public static HotelCommentListAdapter_ getInstance_(Context context) {
        return new HotelCommentListAdapter_(context);
    }

    private void init_() {
    }

}
