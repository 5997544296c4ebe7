/*
 * Builds the launch intent for the cash application screen. Each setter stores one card detail
 * under the same key that injectExtras reads, so renaming a key on only one side leaves that field
 * null on arrival.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CashApplicationActivity_$IntentBuilder_
    extends ActivityIntentBuilder<CashApplicationActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public CashApplicationActivity_$IntentBuilder_(Context context)
    {
        super(context, CashApplicationActivity_.class);
    }

    public CashApplicationActivity_$IntentBuilder_(Fragment fragment)
    {
        // Uses the fragment's host activity as the context and keeps the fragment reference.
        super(fragment.getActivity(), CashApplicationActivity_.class);
        this.fragment = fragment;
    }


	public CashApplicationActivity_$IntentBuilder_ setCardType( String cardType ){
		return super.extra("cardType", cardType);
	}
	
	public CashApplicationActivity_$IntentBuilder_ setCardNo( String cardNo ){
		return super.extra("cardNo", cardNo);
	}
	
	public CashApplicationActivity_$IntentBuilder_ setCardName( String cardName ){
		return super.extra("cardName", cardName);
	}
	
	public CashApplicationActivity_$IntentBuilder_ setRemainCash( String remainCash ){
		return super.extra("remainCash", remainCash);
	}
}
