/*
 * Builds the launch intent for MerChantActivity_ from a context, or from a Fragment whose
 * getActivity() supplies the context and which is kept in a field.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MerChantActivity_$IntentBuilder_ extends
		ActivityIntentBuilder<MerChantActivity_$IntentBuilder_> {

	private Fragment fragment;

	public MerChantActivity_$IntentBuilder_(Context context) {
		super(context, MerChantActivity_.class);
	}

	public MerChantActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), MerChantActivity_.class);
		this.fragment = fragment;
	}
}
