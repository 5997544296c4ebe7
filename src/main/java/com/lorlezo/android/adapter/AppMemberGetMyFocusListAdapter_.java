/*
 * Subclass that getInstance_ builds anew on each call; the constructor stores the context before
 * init_ runs.
 */
package com.lorlezo.android.adapter;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class AppMemberGetMyFocusListAdapter_
    extends AppMemberGetMyFocusListAdapter
{

    private Context context_;

    private AppMemberGetMyFocusListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a separate adapter with its own empty list.
     */
    public static AppMemberGetMyFocusListAdapter_ getInstance_(Context context) {
        return new AppMemberGetMyFocusListAdapter_(context);
    }

    private void init_() {
    }

}
