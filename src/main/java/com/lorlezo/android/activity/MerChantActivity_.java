/*
 * Sets the merchant city layout, binds its list and loads the cities into it. onCreate registers
 * this activity with its own notifier, each setContentView overload fires it, and onViewChanged
 * binds cityList and then calls loadCities.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.melsator.android.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MerChantActivity_ extends MerChantActivity implements HasViews,
		OnViewChangedListener {

	private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousScope = OnViewChangedNotifier
				.replaceNotifier(this.injector);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier
				.replaceNotifier(previousScope);
		// setContentView fires the notifier, which runs onViewChanged; any later setContentView
		// call runs loadCities again and adds more groups.
		setContentView(R.layout.activity_merchant);
	}

	private void injectExtras(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.injector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams lp) {
		super.setContentView(view, lp);
		this.injector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.injector.notifyViewChanged(this);
	}

	/**
	 * The only launch helper here takes a Fragment, so the intent's context comes from that
	 * fragment's activity.
	 */
	public static MerChantActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new MerChantActivity_$IntentBuilder_(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK level 5, the first press of key code 4 (KEYCODE_BACK) also calls onBackPressed
		// before the normal handling.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		this.cityList = ((ExpandableListView) hasViews
				.findViewById(R.id.listView));
		loadCities();
	}
}
