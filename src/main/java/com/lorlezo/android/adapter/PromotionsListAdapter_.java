/*
 * Subclass of PromotionsListAdapter that stores the context passed to getInstance_ and then runs
 * init_, an empty hook.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class PromotionsListAdapter_
    extends PromotionsListAdapter
{

    private Context context_;

    private PromotionsListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A new adapter per call.
     */
    public static PromotionsListAdapter_ getInstance_(Context context) {
        return new PromotionsListAdapter_(context);
    }

    private void init_() {
    }

}
