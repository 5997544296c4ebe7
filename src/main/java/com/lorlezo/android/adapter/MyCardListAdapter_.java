/*
 * Subclass of MyCardListAdapter holding the context it was made with; the constructor stores it
 * before calling the empty init_.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class MyCardListAdapter_
    extends MyCardListAdapter
{

    private Context context_;

    private MyCardListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new instance.
     */
    public static MyCardListAdapter_ getInstance(Context context) {
        return new MyCardListAdapter_(context);
    }

    private void init_() {
    }

}
