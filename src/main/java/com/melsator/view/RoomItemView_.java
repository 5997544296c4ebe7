package com.melsator.view;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates melsator_room_item into this RelativeLayout and looks up roomName. Use build when
 * creating it in code so the field is ready.
 */
public final class RoomItemView_ extends RoomItemView implements HasViews, OnViewChangedListener {

	private boolean inflated = false;

	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

	public static RoomItemView build(Context context) {
		RoomItemView_ instance = new RoomItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	public RoomItemView_(Context context) {
		super(context);
		init();
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.melsator_room_item, this);
			binder.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.binder);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews r) {
		roomName = (TextView) r.findViewById(R.id.roomName);
	}
}
