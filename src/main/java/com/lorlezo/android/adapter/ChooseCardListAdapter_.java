/*
 * Adds a context field to the card adapter; the constructor stores it before init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance, since the constructor is private.
 */
public final class ChooseCardListAdapter_
    extends ChooseCardListAdapter
{

    private Context context_;

    private ChooseCardListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a new adapter with its own empty list and no card chosen.
     */
    public static ChooseCardListAdapter_ getInstance(Context context) {
        return new ChooseCardListAdapter_(context);
    }

    private void init_() {
    }

}
