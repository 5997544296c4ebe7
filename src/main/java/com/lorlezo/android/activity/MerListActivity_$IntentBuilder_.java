/*
 * Builds the launch intent for MerListActivity_ from a context, or from a Fragment whose
 * getActivity() gives the context; the fragment is kept in a field.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MerListActivity_$IntentBuilder_ extends
		ActivityIntentBuilder<MerListActivity_$IntentBuilder_> {

	private Fragment fragment;

	public MerListActivity_$IntentBuilder_(Context context) {
		super(context, MerListActivity_.class);
	}

	public MerListActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), MerListActivity_.class);
		this.fragment = fragment;
	}
}
