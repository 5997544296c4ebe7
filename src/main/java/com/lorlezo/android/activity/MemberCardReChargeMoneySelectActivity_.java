/*
 * Wires the amount picker's views and extras before its screen logic runs. onCreate swaps in this
 * activity's notifier, registers as listener, creates the adapter and reads the extras, then
 * restores the previous notifier and sets the layout. Setting any content view triggers
 * onViewChanged, which looks up the views, attaches the item listener and only then calls
 * loadMoneyOptions. Replacing the intent rereads the extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.RechargeMoneyListAdapter_;
import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberCardReChargeMoneySelectActivity_ extends
		MemberCardReChargeMoneySelectActivity implements HasViews,
		OnViewChangedListener {

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The listener registration in init_ goes to whichever notifier is current, so the swap
		// must come before init_ and be undone after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(injectionHelper);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.member_card_recharge_money_select);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The adapter must exist before the layout is set, because onViewChanged hands it to the
		// list through loadMoneyOptions.
		moneyAdapter = RechargeMoneyListAdapter_.createInstance_(this);
		readIntentExtras();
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

	public static MemberCardReChargeMoneySelectActivity_$IntentBuilder_ intent(
			Context context) {
		return new MemberCardReChargeMoneySelectActivity_$IntentBuilder_(
				context);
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
		headView = (HeadView) hasViews
				.findViewById(R.id.headView);
		moneyList = (ListView) hasViews.findViewById(R.id.moneyList);
		if (moneyList != null) {
			moneyList.setOnItemClickListener(new MemberCardReChargeMoneySelectActivity_$1(this));
		}
		loadMoneyOptions();
	}

	private void readIntentExtras() {
		Bundle extras_ = getIntent().getExtras();
		// Without the extra, selectedMoney keeps its previous value, which is 0 on the first read.
		if (extras_ != null && extras_.containsKey("selectedMoney")) {
			selectedMoney = extras_.getInt("selectedMoney");
		}
	}

	@Override
	public void setIntent(Intent intent) {
		super.setIntent(intent);
		readIntentExtras();
	}

}
