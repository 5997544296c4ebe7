/*
 * Shows a message row: bind puts the bean's title into titleText, which must already be set or the
 * call throws a NullPointerException.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.MyMessageBean;

public class MyMessageListItemView extends RelativeLayout {
  TextView titleText;

  public MyMessageListItemView(Context context) {
    super(context);
  }

  public void bind(MyMessageBean bean) {
    this.titleText.setText(bean.getPSM_TITLE());
  }
}
