package com.lorlezo.android.adapter;

import android.content.Context;

public final class HotelListAdapter_ extends HotelListAdapter {
    private Context context_;

    /**
     * The context is stored before init_ runs, so init_ can use it.
     */
    private HotelListAdapter_(Context context) {
        this.context_ = context;
        init_();
    }

    /**
     * Returns a new adapter on every call.
     */
    public static HotelListAdapter_ getInstance_(Context context) {
        return new HotelListAdapter_(context);
    }

    private void init_() {
    }

}
