/*
 * Subclass of MyCashHistoryListAdapter that stores its creating context and then calls init_,
 * which has no body.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class MyCashHistoryListAdapter_
    extends MyCashHistoryListAdapter
{

    private Context context_;

    private MyCashHistoryListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Nothing is shared between calls; each returns a new adapter.
     */
    public static MyCashHistoryListAdapter_ getInstance_(Context context) {
        return new MyCashHistoryListAdapter_(context);
    }

    private void init_() {
    }

}
