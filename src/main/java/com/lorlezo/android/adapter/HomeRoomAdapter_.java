/*
 * Subclass built only through create, which stores the given Context and then runs init, which
 * does nothing here.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class HomeRoomAdapter_ extends HomeRoomAdapter {
    private Context context;

    private HomeRoomAdapter_(Context context) {
        this.context = context;
        init();
    }

    public static HomeRoomAdapter_ create(Context context) {
        return new HomeRoomAdapter_(context);
    }

    private void init() {
    }

}
