/*
 * Adapter subclass built by getInstance_, whose private constructor stores the context and then
 * runs init_.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class AppFunListAdapter_ extends AppFunListAdapter {
    private Context context_;

    private AppFunListAdapter_(Context context) {
        this.context_ = context;
        init_();
    }

    /**
     * Returns a new adapter on every call.
     */
    public static AppFunListAdapter_ getInstance_(Context context) {
        return new AppFunListAdapter_(context);
    }

    private void init_() {
    }

}
