/*
 * Builds a home hotel card. Construction registers it on its own notifier, onFinishInflate
 * inflates z_home_room_item once and fires the notifier, and onViewChanged stores the three text
 * views and the image for bind. create runs the inflation for cards made in code.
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

public final class HomeRoomView_ extends HomeRoomView implements HasViews,
		OnViewChangedListener {

	/**
	 * Stops a repeated onFinishInflate from inflating the card layout a second time.
	 */
	private boolean inflated = false;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

	public HomeRoomView_(Context context) {
		super(context);
		init();
	}

	public HomeRoomView_(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}

	public static HomeRoomView create(Context context) {
		HomeRoomView_ view = (new HomeRoomView_(context));
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.z_home_room_item, this);
			// Fired after inflate so the lookups below see the card's children.
			binder.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init() {
		// The static notifier is swapped to binder just for registration and then put back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		addressText = ((TextView) hasViews
				.findViewById(R.id.addressText));
		priceText = ((TextView) hasViews
				.findViewById(R.id.priceText));
		nameText = ((TextView) hasViews
				.findViewById(R.id.nameText));
		imageIcon = ((ImageView) hasViews.findViewById(R.id.imageIcon));
	}

}
