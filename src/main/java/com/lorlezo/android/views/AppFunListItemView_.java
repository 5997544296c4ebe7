/*
 * Subclass that inflates the row layout and fills the parent's view fields. The constructor
 * registers the row with its own notifier. onFinishInflate then inflates once and notifies, which
 * runs onViewChanged to look up the views. Call bind only after create or inflation, or the fields
 * are still null.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppFunListItemView_ extends AppFunListItemView implements
		HasViews, OnViewChangedListener {
	private boolean inflated = false;

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public AppFunListItemView_(Context context) {
		super(context);
		init();
	}

	public static AppFunListItemView create(Context context) {
		AppFunListItemView_ instance = new AppFunListItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// Guards against a second inflation, since create calls this method directly and the
		// framework may call it again.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.sort_list_item, this);
			notifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	// Registers this view as listener on its own notifier, then restores the previous one.
	private void init() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		checkedImage = hasViews.findViewById(R.id.checkedImage);
		nameText = (TextView) hasViews.findViewById(R.id.sortName);
	}

}
