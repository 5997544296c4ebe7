/*
 * Subclass of the indexed city adapter whose private constructor stores the context and runs
 * init_; build it through getInstance_.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class CitiesListNewAdapter_ extends CitiesListNewAdapter {
    private Context context_;

    private CitiesListNewAdapter_(Context context) {
        this.context_ = context;
        init_();
    }

    /**
     * Returns a new adapter on every call.
     */
    public static CitiesListNewAdapter_ getInstance_(Context context) {
        return new CitiesListNewAdapter_(context);
    }

    private void init_() {
    }

}
