package com.lorlezo.android.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.HotelCommentBean;

/**
 * One stay waiting for a review: the hotel name and the stay dates.
 */
public class MyWaitingCommentsListItemView extends LinearLayout {
  TextView timeText;
  TextView hotelNameText;

  public MyWaitingCommentsListItemView(Context context) {
    super(context);
  }

  public void bind(HotelCommentBean bean) {
    this.hotelNameText.setText(bean.getMIH_HOTEL_NAME());
    this.timeText.setText("入住时间：" + bean.getMIH_IN_DATE() + "   离店时间：" + bean.getMIH_OUT_DATE());
  }
}
