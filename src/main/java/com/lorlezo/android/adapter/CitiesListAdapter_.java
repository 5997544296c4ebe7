/*
 * Subclass whose private constructor stores the context and then runs init_, so getInstance_ is
 * the only way to build one.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class CitiesListAdapter_ extends CitiesListAdapter {
    private Context context_;

    private CitiesListAdapter_(Context context) {
        this.context_ = context;
        init_();
    }

    /**
     * Returns a new adapter on every call.
     */
    public static CitiesListAdapter_ getInstance_(Context context) {
        return new CitiesListAdapter_(context);
    }

    private void init_() {
    }

}
