package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * fromGuide sets the extra that injectExtras copies into isFromWeclom; when it is true,
 * setupTabs shows the update dialog.
 */
public class MelsatorMainActivity_$IntentBuilder_ extends ActivityIntentBuilder<MelsatorMainActivity_$IntentBuilder_> {
	private Fragment fragment_;

	public MelsatorMainActivity_$IntentBuilder_(Context context) {
		super(context, MelsatorMainActivity_.class);
	}

	public MelsatorMainActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), MelsatorMainActivity_.class);
		fragment_ = fragment;
	}

	public MelsatorMainActivity_$IntentBuilder_ fromGuide(boolean fromWeclom) {
		return super.extra("isFromWeclom", fromWeclom);
	}
}
