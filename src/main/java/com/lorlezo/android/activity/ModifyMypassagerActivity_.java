/*
 * Binds the add/edit traveller screen. onCreate swaps in this activity's notifier, registers
 * itself, obtains the input-method service and reads the extras, then restores the previous
 * notifier and sets the layout. Setting any content view calls onViewChanged, which finds the
 * header, inputs and button, attaches the two click handlers and calls updateViews. This order
 * means the extras are already in the fields when the inputs are filled. A new intent rereads the
 * extras.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.FavoretecontactsBean;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyMypassagerActivity_ extends ModifyMypassagerActivity
		implements HasViews, OnViewChangedListener {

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
		setContentView(R.layout.modify_mypassager_layout);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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

	public static ModifyMypassagerActivity_$IntentBuilder_ intent(
			Context context) {
		return new ModifyMypassagerActivity_$IntentBuilder_(context);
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
		headView = ((HeadView) hasViews.findViewById(R.id.headView));
		nameEditText = ((EditText) hasViews.findViewById(R.id.nameEditText));
		sureButton = ((TextView) hasViews.findViewById(R.id.sureButton));
		phoneEditText = ((EditText) hasViews.findViewById(R.id.phoneEditText));
		// Each click handler is attached only when its view exists in the layout.
		if (sureButton != null) {
			sureButton.setOnClickListener(new ModifyMypassagerActivity_$1(this));
		}
		View view = hasViews.findViewById(R.id.chooseContact);
		if (view != null) {
			view.setOnClickListener(new ModifyMypassagerActivity_$2(this));
		}
		
		updateViews();
	}

	private void readIntentExtras() {
		Bundle extras_ = getIntent().getExtras();
		// Each field changes only when its key is present, so a later setIntent leaves the fields
		// of missing keys at their earlier values.
		if (extras_ != null) {
			if (extras_.containsKey("email")) {
				email = extras_.getString("email");
			}
			if (extras_.containsKey("myPassagersBeans")) {
				// The key myPassagersBeans differs from the field name; the intent builder's
				// passengerBeans setter writes it.
				passengerBeans = (ArrayList<FavoretecontactsBean>) extras_.getSerializable("myPassagersBeans");
			}
			if (extras_.containsKey("id")) {
				// The key "id" fills contactId, which both the duplicate-number check and the
				// modify request use.
				contactId = extras_.getString("id");
			}
			if (extras_.containsKey("isAdd")) {
				isAdd = extras_.getBoolean("isAdd");
			}
			if (extras_.containsKey("mobile")) {
				mobile = extras_.getString("mobile");
			}
			if (extras_.containsKey("userName")) {
				userName = extras_.getString("userName");
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readIntentExtras();
	}

}
