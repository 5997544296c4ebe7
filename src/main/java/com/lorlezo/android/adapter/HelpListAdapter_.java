/*
 * Subclass built only through create, which stores the given Context and then runs init, which
 * does nothing here.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class HelpListAdapter_ extends HelpListAdapter {
    private Context context;

    private HelpListAdapter_(Context context) {
        this.context = context;
        init();
    }

    public static HelpListAdapter_ create(Context context) {
        return new HelpListAdapter_(context);
    }

    private void init() {
    }

}
