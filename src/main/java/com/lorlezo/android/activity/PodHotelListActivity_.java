/*
 * Generated subclass that feeds intent extras into PodHotelListActivity and shows its list once
 * the layout exists. onCreate first copies the mIsHour, brand and mIsNight extras into the hour,
 * brand and night fields, runs the base onCreate, then sets pod_hotel_list_layout_new. That
 * setContentView fires onViewChanged, which calls showHotelListFragment. The flags are therefore
 * loaded before the fragment is built from them, and each later setContentView builds and swaps in
 * a fresh fragment.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class PodHotelListActivity_ extends PodHotelListActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.pod_hotel_list_layout_new);
	}

	private void init_(Bundle savedInstanceState) {
		loadIntentExtras();
		// The listener must be registered while onViewChangedNotifier_ is the notifier installed
		// by onCreate, because registration goes to whichever one is current.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static PodHotelListActivity_$IntentBuilder_ intent(Context context) {
		return new PodHotelListActivity_$IntentBuilder_(context);
	}

	public static PodHotelListActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new PodHotelListActivity_$IntentBuilder_(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press calls onBackPressed only while SdkVersionHelper.getSdkInt() is below 5. The event still
		// reaches super.onKeyDown.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A flag whose key is absent keeps its current value, which is false unless set earlier; with
	 * no extras at all, all three stay unchanged.
	 */
	private void loadIntentExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("mIsHour")) {
				this.hour = extras_.getBoolean("mIsHour");
			}
			if (extras_.containsKey("brand")) {
				this.brand = extras_.getBoolean("brand");
			}
			if (extras_.containsKey("mIsNight")) {
				this.night = extras_.getBoolean("mIsNight");
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// This method does not rebuild the fragment; the new flag values take effect at the next
		// onViewChanged.
		loadIntentExtras();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		showHotelListFragment();
	}

}
