/*
 * Subclass built only through create, which stores the given Context and then runs init, which
 * does nothing here.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class HomeMenuAdapter_ extends HomeMenuAdapter {
    private Context context;

    private HomeMenuAdapter_(Context context) {
        this.context = context;
        init();
    }

    public static HomeMenuAdapter_ create(Context context) {
        return new HomeMenuAdapter_(context);
    }

    private void init() {
    }

}
