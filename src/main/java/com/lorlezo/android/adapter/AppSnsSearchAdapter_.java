/*
 * Adds a context field to the post adapter; the constructor stores it before init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class AppSnsSearchAdapter_
    extends AppSnsSearchAdapter
{

    private Context context_;

    private AppSnsSearchAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a new adapter with its own empty list.
     */
    public static AppSnsSearchAdapter_ getInstance_(Context context) {
        return new AppSnsSearchAdapter_(context);
    }

    private void init_() {
    }

}
