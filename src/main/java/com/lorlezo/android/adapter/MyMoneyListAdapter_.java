/*
 * Subclass of MyMoneyListAdapter that keeps its creating context and runs init_, an empty hook,
 * right after storing it.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class MyMoneyListAdapter_
    extends MyMoneyListAdapter
{

    private Context context_;

    private MyMoneyListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call yields a new adapter.
     */
    public static MyMoneyListAdapter_ getInstance_(Context context) {
        return new MyMoneyListAdapter_(context);
    }

    private void init_() {
    }

}
