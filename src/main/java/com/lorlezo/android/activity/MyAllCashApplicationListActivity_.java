/*
 * Binds the withdrawal-application list screen. onCreate swaps in this activity's notifier,
 * registers itself and obtains the adapter, then restores the previous notifier and sets the
 * layout. Setting any content view calls onViewChanged, which finds the list, header and no-data
 * view and then calls setUpViews. setUpViews starts the request, so the adapter must already exist
 * at that point.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.MyCashApplicationListAdapter_;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAllCashApplicationListActivity_ extends
		MyAllCashApplicationListActivity implements HasViews,
		OnViewChangedListener {

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The registration in init_ goes to whichever notifier is current, so the swap must come
		// before init_ and be undone after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(injectionHelper);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.my_all_cash_application_list);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Assigned before the layout is set, because setUpViews attaches it to the list.
		cashAdapter = MyCashApplicationListAdapter_.getInstance_(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injectionHelper.notifyViewChanged(this);
	}

	public static MyAllCashApplicationListActivity_$IntentBuilder_ intent(
			Context context) {
		return new MyAllCashApplicationListActivity_$IntentBuilder_(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below Eclair the back key is routed to onBackPressed by hand, for the first,
		// non-repeated press only.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		cashListView = (ListView) hasViews.findViewById(R.id.myCashList);
		headView = (HeadView) hasViews.findViewById(R.id.headView);
		noDataView = (NoDataView) hasViews.findViewById(R.id.noDataCue);
		setUpViews();
	}

}
