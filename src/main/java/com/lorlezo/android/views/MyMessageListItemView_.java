package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

/**
 * Inflates my_message_list_item into itself and binds titleText.
 */
public final class MyMessageListItemView_ extends MyMessageListItemView
  implements a_2, b_2
{
  private boolean inflated = false;
  private final c helper = new c();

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
      // The cast picks the a_2 overload.
      this.helper.a((a_2) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Register with this view's notifier, then restore the previous one
    c previousNotifier = c.a(this.helper);
    c.a((b_2) this);
    c.a(previousNotifier);
  }

  // Binds the child views once the layout has been inflated
  @Override
  public void a(a_2 view) {
    this.titleText = ((TextView)view.findViewById(R.id.messageText));
  }
}
