/*
 * Creates the merchant adapter, sets the merchant list layout, binds its views and loads the
 * merchants. injectExtras registers with this activity's notifier and builds merchantAdapter, each
 * setContentView overload fires the notifier, and onViewChanged binds headView and listView before
 * calling loadMerchants.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.MerListAdapter_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MerListActivity_ extends MerListActivity implements HasViews,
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
		// Binding and loading happen inside this call; calling setContentView again binds anew and
		// appends six more merchants.
		setContentView(R.layout.activity_merchant_list);
	}

	private void injectExtras(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The adapter is made here, before super.onCreate and before the layout is set, so it
		// already exists when onViewChanged calls loadMerchants.
		this.merchantAdapter = MerListAdapter_
				.newInstance(this);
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

	public static MerListActivity_$IntentBuilder_ createIntentBuilder(
			Context context) {
		return new MerListActivity_$IntentBuilder_(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK level 5, a first press of key code 4 (KEYCODE_BACK) also calls onBackPressed
		// before the normal handling.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		this.headView = ((HeadView) hasViews.findViewById(R.id.headView));
		this.listView = ((ListView) hasViews.findViewById(R.id.listView));
		loadMerchants();
	}
}
