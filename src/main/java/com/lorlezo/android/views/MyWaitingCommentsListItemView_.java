/*
 * Inflates the waiting-comments row layout into this view and assigns its time and hotel-name text
 * views to the inherited fields. create inflates at once. init registers this view on its own
 * notifier from the constructor, so the inflation in onFinishInflate triggers onViewChanged.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyWaitingCommentsListItemView_ extends MyWaitingCommentsListItemView
        implements HasViews, OnViewChangedListener {
  /**
   * Prevents a repeat onFinishInflate from inflating the layout again.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public MyWaitingCommentsListItemView_(Context context) {
    super(context);
    init();
  }

  public static MyWaitingCommentsListItemView create(Context context) {
    MyWaitingCommentsListItemView_ builder = new MyWaitingCommentsListItemView_(context);
    // A view constructed in code gets no onFinishInflate from the framework; this call inflates
    // and binds the fields.
    builder.onFinishInflate();
    return builder;
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.my_waiting_comments_list_item, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Registers this as the listener on this view's notifier, then restores the previously
    // installed one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    timeText = (TextView) finder.findViewById(R.id.timeText);
    hotelNameText = (TextView) finder.findViewById(R.id.hotelNameText);
  }
}
