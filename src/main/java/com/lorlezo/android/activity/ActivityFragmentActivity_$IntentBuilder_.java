/*
 * Builds intents that start ActivityFragmentActivity_, taking the context either directly or from
 * a fragment's host activity.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ActivityFragmentActivity_$IntentBuilder_
		extends ActivityIntentBuilder<ActivityFragmentActivity_$IntentBuilder_> {

	private Fragment fragment;

	public ActivityFragmentActivity_$IntentBuilder_(Context context) {
		super(context, ActivityFragmentActivity_.class);
	}

	public ActivityFragmentActivity_$IntentBuilder_(Fragment fragment) {
		// The fragment must already be attached, since its activity supplies the context; the
		// fragment itself is kept in a field.
		super(fragment.getActivity(), ActivityFragmentActivity_.class);
		this.fragment = fragment;
	}

}
