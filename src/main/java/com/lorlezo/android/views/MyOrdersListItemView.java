/*
 * Shows one room order. bind fills the hotel, order id, room type, room count and price texts and
 * shortens the check-in and check-out dates to month and day. It then asks
 * PodinnDefault.daysBetween for the number of nights and picks a status background from the order
 * status code.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.MyOrderManagerBean;
import com.lorlezo.android.tools.PodinnDefault;

public class MyOrdersListItemView extends LinearLayout {
  Context context;
  TextView roomCountText;
  TextView totalNightText;
  TextView roomNameText;
  TextView orderIdText;
  TextView checkInOutText;
  TextView hotelNameText;
  TextView priceText;
  View statusLayout;
  
  public MyOrdersListItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(MyOrderManagerBean bean) {
    this.hotelNameText.setText(bean.getHotelName());
    this.orderIdText.setText(bean.getRoom_order_id());
    this.roomNameText.setText(bean.getRoom_type_name());
    this.roomCountText.setText(bean.getRoom_quantity() + "间");
    // Parsing and printing the price gives a float form, so 120 shows as 120.0; text that is not a
    // number throws NumberFormatException.
    this.priceText.setText(""+Float.parseFloat(bean.getTotal_price()));
    String inDateString = bean.getCheck_in_date();
    // Expects a date starting yyyy-MM-dd: characters 5 to 6 are the month and 8 to 9 the day,
    // giving MM-dd. A string shorter than 10 characters throws.
    String inDatetime = inDateString.substring(5, 7) + "-" + inDateString.substring(8, 10);
    String outDateString = bean.getCheck_out_date();
    String outDatetime = outDateString.substring(5, 7) + "-" + outDateString.substring(8, 10);
    this.checkInOutText.setText("入住时间：" + inDatetime + "   离店时间：" + outDatetime);
    String days = PodinnDefault.daysBetween(inDateString, outDateString);
    this.totalNightText.setText(days + "晚");
    String status = bean.getOrder_status_code();
    if ("0".equals(status))
    {
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_order_list_before);
    } else if ("1".equals(status))
    {
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_order_list_just);
    } else if ("2".equals(status))
    {
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_order_list_finish);
    } else if (("3".equals(status)) || ("4".equals(status)))
    {
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_order_list_cancel);
    }
  }
}
