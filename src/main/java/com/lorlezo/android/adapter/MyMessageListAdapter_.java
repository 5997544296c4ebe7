/*
 * Subclass of MyMessageListAdapter storing the context given to the factory before the empty init_
 * hook runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class MyMessageListAdapter_
    extends MyMessageListAdapter
{

    private Context context_;

    private MyMessageListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Makes a new instance on every call.
     */
    public static MyMessageListAdapter_ getInstance_(Context context) {
        return new MyMessageListAdapter_(context);
    }

    private void init_() {
    }

}
