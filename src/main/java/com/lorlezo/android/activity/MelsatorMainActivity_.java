/*
 * Wires injection into the activity's lifecycle. Before the parent onCreate runs, it fetches
 * loginState and copies the intent extras, so both are set when the parent uses them. Its
 * setContentView overrides fire a view-change notice that calls setupTabs. The parent's onCreate
 * calls setContentView before loadRooms, so the tabs and tabArguments exist before any room
 * request starts.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorlezo.android.tools.LoginStateNew_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MelsatorMainActivity_ extends MelsatorMainActivity implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap makes registerOnViewChangedListener attach to this activity's notifier; the
		// previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
		initInjected(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void initInjected(Bundle savedInstanceState) {
		loginState = LoginStateNew_.getInstance_(this);
		injectExtras();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewNotifier.notifyViewChanged(this);
	}

	public static MelsatorMainActivity_$IntentBuilder_ intentBuilder(Context context) {
		return new MelsatorMainActivity_$IntentBuilder_(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the platform does not call onBackPressed, so the back key is routed to
		// it here.
		if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void injectExtras() {
		Bundle extras_ = getIntent().getExtras();
		if(extras_ != null) {
			if(extras_.containsKey("isFromMelsator")) {
				this.isFromMelsator = extras_.getBoolean("isFromMelsator");
			}
			if(extras_.containsKey("isFromWeclom")) {
				this.isFromWeclom = extras_.getBoolean("isFromWeclom");
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A replaced intent updates isFromMelsator and isFromWeclom; absent keys keep their
		// earlier values.
		injectExtras();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		setupTabs();
	}
}
