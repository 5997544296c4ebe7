/*
 * Builds the launch intent for the card picker from a Context or a Fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ChooseCardListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ChooseCardListActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public ChooseCardListActivity_$IntentBuilder_(Context context)
    {
        super(context, ChooseCardListActivity_.class);
    }

    public ChooseCardListActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), ChooseCardListActivity_.class);
        this.fragment = fragment;
    }

	public ChooseCardListActivity_$IntentBuilder_ setCardNo(String cardNo) {
		// The key is "CardNo" with a capital C, matching what injectExtras reads; any other
		// spelling would leave cardNo null.
		return super.extra("CardNo", cardNo);
	}
	

}
