/*
 * Inflates the order row layout into this view and assigns its price, name and count text views to
 * the inherited fields. create inflates immediately. init registers this view on its own notifier
 * from the constructor, so inflation triggers onViewChanged.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderListItemView_ extends OrderListItemView
        implements HasViews, OnViewChangedListener {

  /**
   * The first onFinishInflate sets this; later calls skip inflating and looking up.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public OrderListItemView_(Context context) {
    super(context);
    init();
  }

  public static OrderListItemView create(Context context) {
    OrderListItemView_ builder = new OrderListItemView_(context);
    // Needed because a view made in code is never given onFinishInflate by the framework.
    builder.onFinishInflate();
    return builder;
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.order_list_item, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // The previous static notifier is put back after registration, so only this instance's
    // notifier holds this listener.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    priceText = (TextView) finder.findViewById(R.id.price);
    nameText = (TextView) finder.findViewById(R.id.proName);
    countText = (TextView) finder.findViewById(R.id.num);
  }

}
