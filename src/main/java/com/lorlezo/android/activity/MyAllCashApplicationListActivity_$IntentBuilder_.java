/*
 * Builds the Intent that opens the withdrawal-application list, either from a Context or from a
 * support Fragment's host activity. It adds no extras because the screen reads none.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyAllCashApplicationListActivity_$IntentBuilder_ extends
		ActivityIntentBuilder<MyAllCashApplicationListActivity_$IntentBuilder_> {

	private Fragment fragment_;

	public MyAllCashApplicationListActivity_$IntentBuilder_(Context context) {
		super(context, MyAllCashApplicationListActivity_.class);
	}

	public MyAllCashApplicationListActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), MyAllCashApplicationListActivity_.class);
		fragment_ = fragment;
	}
}
