/*
 * Builds the intent that starts PodHotelSortActivity_, using either a Context or a support
 * Fragment's host activity; selectId puts the current sort index in the "selectId" extra, which
 * the activity uses to mark that option.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PodHotelSortActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PodHotelSortActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public PodHotelSortActivity_$IntentBuilder_(Context context) {
        super(context, com.lorlezo.android.activity.PodHotelSortActivity_.class);
    }

    /**
     * The fragment must be attached, since its activity becomes the context.
     */
    public PodHotelSortActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), com.lorlezo.android.activity.PodHotelSortActivity_.class);
        this.fragment = fragment;
    }

    public PodHotelSortActivity_$IntentBuilder_ selectId(int selectId) {
        return super.extra("selectId", selectId);
    }

}
