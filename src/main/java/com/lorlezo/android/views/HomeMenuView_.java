/*
 * Builds a home menu entry. Construction registers it on a private notifier, onFinishInflate
 * inflates z_home_menu_item once and fires the notifier, and onViewChanged stores nameText and
 * iconImage. create performs the inflation, so the entry can go straight to setItem.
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

public final class HomeMenuView_ extends HomeMenuView implements HasViews,
		OnViewChangedListener {

	private boolean inflated = false;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

	public HomeMenuView_(Context context) {
		super(context);
		init();
	}

	/**
	 * For XML use; the framework calls onFinishInflate once the entry's attributes are applied.
	 */
	public HomeMenuView_(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}

	public static HomeMenuView create(Context context) {
		HomeMenuView_ view = (new HomeMenuView_(context));
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onFinishInflate() {
		// Skips inflating again on any later call.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.z_home_menu_item, this);
			binder.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init() {
		// binder is current only while this entry registers; the previous notifier is then
		// restored so other views keep theirs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		nameText = ((TextView) hasViews.findViewById(R.id.nameText));
		iconImage = ((ImageView) hasViews.findViewById(R.id.imageIcon));
	}

}
