/*
 * Subclass of MyPassagersListAdapter keeping the context handed to getInstance; the constructor
 * stores it before calling the empty init_.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class MyPassagersListAdapter_
    extends MyPassagersListAdapter
{

    private Context context_;

    private MyPassagersListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter.
     */
    public static MyPassagersListAdapter_ getInstance(Context context) {
        return new MyPassagersListAdapter_(context);
    }

    private void init_() {
    }

}
