package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

public final class AppFunListItemView_ extends AppFunListItemView implements
		a_2, b_2 {
	private boolean inflated = false;

	private final c notifier = new c();

	public AppFunListItemView_(Context context) {
		super(context);
		init();
	}

	public static AppFunListItemView create(Context context) {
		AppFunListItemView_ instance = new AppFunListItemView_(context);
		// Built in code rather than from XML, so inflation is started by hand.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// The flag means the layout is inflated and the views are looked up only once, even if
		// onFinishInflate runs again.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.sort_list_item, this);
			notifier.a((a_2) this);
		}
		super.onFinishInflate();
	}

	// Registers this view as listener on its own notifier, then restores the previous one.
	private void init() {
		c previousNotifier = c.a(notifier);
		c.a((b_2) this);
		c.a(previousNotifier);
	}

	@Override
	public void a(a_2 hasViews) {
		checkedImage = hasViews.findViewById(R.id.checkedImage);
		nameText = (TextView) hasViews.findViewById(R.id.sortName);
	}

}
