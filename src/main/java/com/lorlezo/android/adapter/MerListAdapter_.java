/*
 * Subclass of MerListAdapter built only through newInstance, which stores the context and runs an
 * empty init_ step.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class MerListAdapter_
    extends MerListAdapter
{

    private Context context_;

    private MerListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MerListAdapter_ newInstance(Context context) {
        return new MerListAdapter_(context);
    }

    private void init_() {
    }

}
