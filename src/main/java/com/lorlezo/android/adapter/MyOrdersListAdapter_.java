/*
 * Subclass of MyOrdersListAdapter holding the context it was made with; init_ runs once the
 * context is stored and has no body.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class MyOrdersListAdapter_
    extends MyOrdersListAdapter
{

    private Context context_;

    private MyOrdersListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A new adapter per call.
     */
    public static MyOrdersListAdapter_ getInstance_(Context context) {
        return new MyOrdersListAdapter_(context);
    }

    private void init_() {
    }

}
