/*
 * Inflates the empty-state layout into this view and looks up its text and image. The AttributeSet
 * constructor lets it be inflated from XML, where the framework calls onFinishInflate after
 * construction. With the one-argument constructor, nothing here calls onFinishInflate, so the
 * fields stay null until someone does.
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

public final class NoDataView_ extends NoDataView
        implements HasViews, OnViewChangedListener {
  /**
   * Keeps the layout from being inflated twice when onFinishInflate is reached more than once.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public NoDataView_(Context context) {
    super(context);
    init();
  }

  public NoDataView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.no_data_view_layout, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Must run in each constructor, before onFinishInflate, so notifyViewChanged reaches
    // onViewChanged.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    noDataText = (TextView) finder.findViewById(R.id.noDataText);
    noDataImage = (ImageView) finder.findViewById(R.id.noDataImage);
  }
}
