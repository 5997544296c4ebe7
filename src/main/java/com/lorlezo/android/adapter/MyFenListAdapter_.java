/*
 * Subclass of MyFenListAdapter keeping its creating context; the constructor stores it and then
 * calls init_, which does nothing.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class MyFenListAdapter_
    extends MyFenListAdapter
{

    private Context context_;

    private MyFenListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new adapter each time.
     */
    public static MyFenListAdapter_ getInstance_(Context context) {
        return new MyFenListAdapter_(context);
    }

    private void init_() {
    }

}
