package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates my_message_list_item into itself and binds titleText.
 */
public final class MyMessageListItemView_ extends MyMessageListItemView
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

  /**
   * The returned view is inflated and bound.
   */
  public static MyMessageListItemView build(Context context)
  {
    MyMessageListItemView_ view = new MyMessageListItemView_(context);
    view.onFinishInflate();
    return view;
  }

  public MyMessageListItemView_(Context context) {
    super(context);
    init();
  }

  @Override
  public void onFinishInflate()
  {
    // The layout is inflated into this view only once.
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), R.layout.my_message_list_item, this);
      // The cast passes this view as the HasViews to bind from.
      this.helper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Register with this view's notifier, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  // Binds the child views once the layout has been inflated
  @Override
  public void onViewChanged(HasViews view) {
    this.titleText = ((TextView)view.findViewById(R.id.messageText));
  }
}
