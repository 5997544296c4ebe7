/*
 * Inflates the same voucher row layout as the voucher item and maps its ids onto this class's
 * fields. couponMoneyText becomes couponBackground and privilegeText becomes maskView. create
 * inflates at once, and init, run from the constructor, registers the instance on its own notifier
 * so onViewChanged runs during inflation.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySelfPriceListItemView_ extends MySelfPriceListItemView
        implements HasViews, OnViewChangedListener {

  /**
   * Once true, later onFinishInflate calls skip the inflate and the id lookups.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public MySelfPriceListItemView_(Context context) {
    super(context);
    init();
  }

  public static MySelfPriceListItemView create(Context context) {
    MySelfPriceListItemView_ builder = new MySelfPriceListItemView_(context);
    // Built in code, the view gets no framework onFinishInflate, so this call performs the
    // inflation.
    builder.onFinishInflate();
    return builder;
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.voucher_list_item, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Registration must happen before onFinishInflate, or notifyViewChanged finds no listener and
    // the fields stay null.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    titleText = (TextView) finder.findViewById(R.id.couponTitle);
    couponBackground = (TextView) finder.findViewById(R.id.couponMoneyText);
    maskView = finder.findViewById(R.id.privilegeText);
    checkedImage = (ImageView) finder.findViewById(R.id.checkedImage);
    expiryText = (TextView) finder.findViewById(R.id.couponTime);
  }

}
