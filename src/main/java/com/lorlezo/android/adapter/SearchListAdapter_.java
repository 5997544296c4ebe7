/*
 * Subclass of SearchListAdapter that keeps the context it was made with; only getInstance_ can
 * build it.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

public final class SearchListAdapter_ extends SearchListAdapter {
    private Context context_;

    private SearchListAdapter_(Context context) {
        // Stored before init_ so the hook can read it.
        this.context_ = context;
        init_();
    }

    /**
     * Returns a new adapter on every call.
     */
    public static SearchListAdapter_ getInstance_(Context context) {
        return new SearchListAdapter_(context);
    }

    private void init_() {
    }

}
