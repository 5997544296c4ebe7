/*
 * Builds the Intent that opens the amount picker, either from a Context or from a support
 * Fragment's host activity. selectedMoney stores the current amount under the extra key
 * "selectedMoney", which is the key the activity reads into its selectedMoney field.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MemberCardReChargeMoneySelectActivity_$IntentBuilder_ extends
		ActivityIntentBuilder<MemberCardReChargeMoneySelectActivity_$IntentBuilder_> {

	private Fragment fragment_;

	public MemberCardReChargeMoneySelectActivity_$IntentBuilder_(Context context) {
		super(context, MemberCardReChargeMoneySelectActivity_.class);
	}

	public MemberCardReChargeMoneySelectActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), MemberCardReChargeMoneySelectActivity_.class);
		fragment_ = fragment;
	}

	public MemberCardReChargeMoneySelectActivity_$IntentBuilder_ selectedMoney(int selectedMoney) {
		return super.extra("selectedMoney", selectedMoney);
	}
}
