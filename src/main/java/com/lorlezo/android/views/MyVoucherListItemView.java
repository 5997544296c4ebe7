/*
 * Shows one voucher with its amount on a coloured background, its type as the title and its
 * validity range. The mask and check image are hidden.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.MyvouchBean;

public class MyVoucherListItemView extends LinearLayout {
  ImageView checkedImage;
  TextView dateText;
  TextView titleText;
  TextView moneyText;
  View maskView;

  Context context;

  public MyVoucherListItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(MyvouchBean bean) {
    ViewUtils.setGone(maskView, true);
    ViewUtils.setGone(moneyText, false);
    // PV_MONEY must parse as an int or NumberFormatException is thrown. Values 10, 20 and 30 pick
    // matching backgrounds; any other value, such as 5 or 50, falls to the 40 background.
    int money = Integer.parseInt(bean.getPV_MONEY());
    moneyText.setText(money + "");
    switch (money) {
      case 10:
        moneyText.setBackgroundResource(R.drawable.bg_coupon_10);
        break;
      case 20:
        moneyText.setBackgroundResource(R.drawable.bg_coupon_20);
        break;
      case 30:
        moneyText.setBackgroundResource(R.drawable.bg_coupon_30);
        break;
      default:
        moneyText.setBackgroundResource(R.drawable.bg_coupon_40);
        break;
    }
    // Both dates are cut to their first 10 characters, so each must be at least 10 long.
    String dateStr = "有效期：" + bean.getPV_START_DATE().substring(0, 10) + " 至 " + bean.getPV_END_DATE().substring(0, 10);
    dateText.setText(dateStr);
    titleText.setText(bean.getPV_TYPE());
    ViewUtils.setGone(checkedImage, true);
  }
}
