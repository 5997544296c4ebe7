/*
 * Subclass of SortListAdapter holding the context it was built with; the private constructor
 * stores it before the empty init_.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class SortListAdapter_ extends SortListAdapter {
    private Context context_;

    /**
     * Only getInstance_ calls this.
     */
    private SortListAdapter_(Context context) {
        this.context_ = context;
        init_();
    }

    /**
     * Returns a new adapter on every call.
     */
    public static SortListAdapter_ getInstance_(Context context) {
        return new SortListAdapter_(context);
    }

    private void init_() {
    }

}
