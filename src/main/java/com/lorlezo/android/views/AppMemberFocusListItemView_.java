/*
 * Subclass that inflates the follow-list row and wires it up. init, run by both constructors,
 * registers the row on its private notifier. onFinishInflate inflates once and notifies, so
 * onViewChanged finds the five views and attaches the two click listeners. Rows built in code
 * should come from create, which forces inflation before bind is called.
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

public final class AppMemberFocusListItemView_ extends
		AppMemberFocusListItemView implements HasViews, OnViewChangedListener {
	private boolean inflated = false;

	private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

	public AppMemberFocusListItemView_(Context context) {
		super(context);
		init();
	}

	public AppMemberFocusListItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public static AppMemberFocusListItemView create(Context context) {
		AppMemberFocusListItemView_ instance = new AppMemberFocusListItemView_(
				context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// The flag makes inflation happen only once, even when create and the framework both call
		// this method.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.app_member_focus_list_item, this);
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
		statusText = (TextView) hasViews
				.findViewById(R.id.allReadyFocusedText);
		focusLayout = hasViews.findViewById(R.id.focusLayout);
		userImage = (ImageView) hasViews.findViewById(R.id.userImage);
		nickText = (TextView) hasViews.findViewById(R.id.nickText);
		signText = (TextView) hasViews.findViewById(R.id.signText);
		// Listeners are set only for views the layout actually contains; the label leads to the
		// unfollow handler and the button to the follow handler.
		if (statusText != null) {
			statusText.setOnClickListener(new AppMemberFocusListItemView_$1(this));
		}
		if (focusLayout != null) {
			focusLayout.setOnClickListener(new AppMemberFocusListItemView_$2(this));
		}
	}

}
