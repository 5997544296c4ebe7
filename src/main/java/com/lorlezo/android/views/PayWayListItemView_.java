/*
 * Inflates the payment-way row layout into this view and assigns its time, name and check views to
 * the inherited fields. create inflates at once. init registers this view on its own notifier from
 * the constructor, so the inflation in onFinishInflate triggers onViewChanged.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayWayListItemView_ extends PayWayListItemView
        implements HasViews, OnViewChangedListener {

  /**
   * Guards the one-time inflate and lookup against repeated onFinishInflate calls.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public PayWayListItemView_(Context context) {
    super(context);
    init();
  }

  public static PayWayListItemView create(Context context) {
    PayWayListItemView_ builder = new PayWayListItemView_(context);
    // Called by hand because a view constructed in code does not receive onFinishInflate from the
    // framework.
    builder.onFinishInflate();
    return builder;
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.pay_way_list_item, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Registration must come before onFinishInflate, or the fields are never assigned.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    timeText = (TextView) finder.findViewById(R.id.payWayTime);
    nameText = (TextView) finder.findViewById(R.id.payWayName);
    checkedImage = finder.findViewById(R.id.checkedImage);
  }

}
