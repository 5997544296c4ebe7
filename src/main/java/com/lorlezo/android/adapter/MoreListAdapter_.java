/*
 * Subclass of MoreListAdapter holding the creating context; init_ runs right after the context is
 * stored and does nothing.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class MoreListAdapter_
    extends MoreListAdapter
{

    private Context context_;

    private MoreListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Every call makes a new adapter.
     */
    public static MoreListAdapter_ getInstance(Context context) {
        return new MoreListAdapter_(context);
    }

    private void init_() {
    }

}
