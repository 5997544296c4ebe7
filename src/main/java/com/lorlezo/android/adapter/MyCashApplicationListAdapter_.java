/*
 * Subclass of MyCashApplicationListAdapter keeping the context passed to the factory; the
 * constructor assigns it before running the empty init_ hook.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class MyCashApplicationListAdapter_
    extends MyCashApplicationListAdapter
{

    private Context context_;

    private MyCashApplicationListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Gives a new adapter per call.
     */
    public static MyCashApplicationListAdapter_ getInstance_(Context context) {
        return new MyCashApplicationListAdapter_(context);
    }

    private void init_() {
    }

}
