/*
 * Generated subclass that connects PodHotelHttpShowActivity to its layout and intent extras.
 * onCreate reads the type, link and title extras through startLoad, then sets the http_show
 * layout. That setContentView call fires onViewChanged, which binds the back and forward buttons,
 * head view, web view and no-network layout into the base fields and calls refreshPage. The extras
 * are therefore in place before the first refreshPage, and every later setContentView rebinds the
 * views and refreshes again.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelHttpShowActivity_
		extends PodHotelHttpShowActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The value returned here is handed back once super.onCreate returns. init_ and the
		// base onCreate therefore run between the two calls.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.http_show);
	}

	private void init_(Bundle savedInstanceState) {
		// registerOnViewChangedListener adds this to whichever notifier replaceNotifier installed,
		// here onViewChangedNotifier_, so it has to run inside that window for onViewChanged to
		// fire.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		startLoad();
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

	/**
	 * Static entry point; chain type, link and title on the returned builder before starting it.
	 */
	public static PodHotelHttpShowActivity_$IntentBuilder_ intent(Context context) {
		return new PodHotelHttpShowActivity_$IntentBuilder_(context);
	}

	public static PodHotelHttpShowActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new PodHotelHttpShowActivity_$IntentBuilder_(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press calls onBackPressed only while the SDK level is below 5. The event still goes
		// on to super.onKeyDown either way.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		backButton = ((ImageView) hasViews.findViewById(R.id.httpBack));
		headView = ((HeadView) hasViews.findViewById(R.id.headView));
		forwardButton = ((ImageView) hasViews.findViewById(R.id.httpForward));
		webView = ((WebView) hasViews.findViewById(R.id.webView));
		loadingView = hasViews.findViewById(R.id.noNetWorkLayout);
		refreshPage();
	}

	/**
	 * A key missing from the extras leaves its field as it was, and with no extras at all nothing
	 * changes.
	 */
	private void startLoad() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("type")) {
				this.pageType = extras_.getString("type");
			}
			if (extras_.containsKey("link")) {
				this.url = extras_.getString("link");
			}
			if (extras_.containsKey("title")) {
				this.pageTitle = extras_.getString("title");
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reading the extras only updates the fields; this method does not itself call
		// refreshPage.
		startLoad();
	}

}
