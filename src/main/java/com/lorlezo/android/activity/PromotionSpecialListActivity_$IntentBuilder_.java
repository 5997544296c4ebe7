/*
 * Builds the Intent that starts PromotionSpecialListActivity_, either from a Context or from a
 * Fragment's host activity. The keys "promotionType" and "promotionlistall" must match the ones
 * read in PromotionSpecialListActivity_.readExtras. Each setter returns the builder for chaining.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorlezo.android.beans.PromotionBean;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PromotionSpecialListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PromotionSpecialListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public PromotionSpecialListActivity_$IntentBuilder_(Context context) {
        super(context, PromotionSpecialListActivity_.class);
    }

    public PromotionSpecialListActivity_$IntentBuilder_(Fragment fragment) {
        // getActivity() must not be null, so the fragment has to be attached when the builder is
        // created.
        super(fragment.getActivity(), PromotionSpecialListActivity_.class);
        this.fragment = fragment;
    }

    public PromotionSpecialListActivity_$IntentBuilder_ setPromotionType(int promotionType) {
        return super.extra("promotionType", promotionType);
    }

    public PromotionSpecialListActivity_$IntentBuilder_ setPromotionList(ArrayList<PromotionBean> promotionList) {
        // Stored as a Serializable ArrayList, so every PromotionBean in it must be serializable
        // for the intent to be written.
        return super.extra("promotionlistall", promotionList);
    }

}
