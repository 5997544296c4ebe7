/*
 * Adds a context field to the reply adapter; the constructor stores it before init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class AppSnsReplaySearchAdapter_
    extends AppSnsReplaySearchAdapter
{

    private Context context_;

    private AppSnsReplaySearchAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a separate adapter with its own empty list.
     */
    public static AppSnsReplaySearchAdapter_ getInstance_(Context context) {
        return new AppSnsReplaySearchAdapter_(context);
    }

    private void init_() {
    }

}
