/*
 * Builds the launch intent for BrandIntroduceActivity_ by handing a context and that class to
 * ActivityIntentBuilder; the Fragment form takes its context from fragment.getActivity() and keeps
 * the fragment in a field.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class BrandIntroduceActivity_$IntentBuilder_ extends
		ActivityIntentBuilder<BrandIntroduceActivity_$IntentBuilder_> {

	private Fragment fragment;

	public BrandIntroduceActivity_$IntentBuilder_(Context context) {
		super(context, BrandIntroduceActivity_.class);
	}

	public BrandIntroduceActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), BrandIntroduceActivity_.class);
		this.fragment = fragment;
	}
}
