/*
 * Builds the Intent that starts AddFenActivity_, taking the context either directly or from a
 * support Fragment's host activity. setCardsBeans stores the card list under "cardsBeans", the
 * same key that AddFenActivity_.submitMerge reads back into cards.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.CardsBean;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

@SuppressWarnings("unused")
public class AddFenActivity_$IntentBuilder_
        extends ActivityIntentBuilder<AddFenActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragment;

    public AddFenActivity_$IntentBuilder_(Context context) {
        super(context, AddFenActivity_.class);
    }

    public AddFenActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AddFenActivity_.class);
        this.fragment = fragment;
    }

    public AddFenActivity_$IntentBuilder_ setCardsBeans(ArrayList<CardsBean> value) {
        return super.extra("cardsBeans", value);
    }

}
