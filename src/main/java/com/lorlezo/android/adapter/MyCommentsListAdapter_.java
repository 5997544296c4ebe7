/*
 * Subclass of MyCommentsListAdapter that keeps the context it was built with and runs the empty
 * init_ once the context is stored.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class MyCommentsListAdapter_
    extends MyCommentsListAdapter
{

    private Context context_;

    private MyCommentsListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A new adapter per call.
     */
    public static MyCommentsListAdapter_ getInstance_(Context context) {
        return new MyCommentsListAdapter_(context);
    }

    private void init_() {
    }

}
