package com.lorlezo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

public final class AppMemberFocusListItemView_ extends
		AppMemberFocusListItemView implements a_2, b_2 {
	private boolean inflated = false;

	private final c holder = new c();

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
		// Built in code rather than from XML, so inflation is started by hand.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// Inflate and look up the views only once, even if onFinishInflate runs again.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.app_member_focus_list_item, this);
			holder.a((a_2) this);
		}
		super.onFinishInflate();
	}

	// Registers this view as listener on its own notifier, then restores the previous one.
	private void init() {
		c previousNotifier = c.a(holder);
		c.a((b_2) this);
		c.a(previousNotifier);
	}

	@Override
	public void a(a_2 hasViews) {
		statusText = (TextView) hasViews
				.findViewById(R.id.allReadyFocusedText);
		focusLayout = hasViews.findViewById(R.id.focusLayout);
		userImage = (ImageView) hasViews.findViewById(R.id.userImage);
		nickText = (TextView) hasViews.findViewById(R.id.nickText);
		signText = (TextView) hasViews.findViewById(R.id.signText);
		// Listeners are set only for views the layout holds: a statusText tap posts the undo
		// event, and a focusLayout tap posts the focus event.
		if (statusText != null) {
			statusText.setOnClickListener(new AppMemberFocusListItemView_$1(this));
		}
		if (focusLayout != null) {
			focusLayout.setOnClickListener(new AppMemberFocusListItemView_$2(this));
		}
	}

}
