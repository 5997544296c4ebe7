/*
 * Subclass that inflates the reply search row and connects its views. Both constructors call init
 * to register the row on its private notifier. The first onFinishInflate inflates the layout and
 * notifies, so onViewChanged looks up the four views and attaches the avatar click listener.
 * create builds and inflates in one step, leaving the row ready for bind.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSnsReplaySearchListItemView_ extends
		AppSnsReplaySearchListItemView implements HasViews, OnViewChangedListener {
	private boolean inflated = false;

	private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

	public AppSnsReplaySearchListItemView_(Context context) {
		super(context);
		init();
	}

	public AppSnsReplaySearchListItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Calls onFinishInflate at once, because a row made with new is never inflated from XML and so
	 * would not get that callback.
	 */
	public static AppSnsReplaySearchListItemView create(Context context) {
		AppSnsReplaySearchListItemView_ instance = new AppSnsReplaySearchListItemView_(
				context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.app_sns_reply_search_list_item, this);
			holder.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	// Registers this view as listener on its own notifier, then restores the previous one.
	private void init() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(holder);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		userNameText = (TextView) hasViews.findViewById(R.id.userNameText);
		userImage = (ImageView) hasViews.findViewById(R.id.userImage);
		contentText = (TextView) hasViews.findViewById(R.id.contentText);
		timeText = (TextView) hasViews.findViewById(R.id.timeText);
		// The listener is attached only if the layout has a userImage view.
		if (userImage != null) {
			userImage.setOnClickListener(new AppSnsReplaySearchListItemView_$1(this));
		}
	}

}
