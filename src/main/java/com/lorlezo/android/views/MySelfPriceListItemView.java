/*
 * Shows one price entry in the coupon-style row: its title and expiry date, with the mask view
 * shown and the money text and check image hidden.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.MyselfPriceListBean;

public class MySelfPriceListItemView extends LinearLayout {

  ImageView checkedImage;
  TextView expiryText;
  TextView titleText;
  TextView couponBackground;
  View maskView;

  Context context;

  public MySelfPriceListItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(MyselfPriceListBean selfPriceListBean) {
    ViewUtils.setGone(maskView, false);
    ViewUtils.setGone(couponBackground, true);
    titleText.setText(selfPriceListBean.getHSP_NAME());
    // Keeps the first 10 characters of the end date, so the string must be at least 10 long or
    // substring throws StringIndexOutOfBoundsException.
    String expiryStr = selfPriceListBean.getHSPU_END_DATE().substring(0, 10);
    expiryText.setText("有效期至:" + expiryStr);
    ViewUtils.setGone(checkedImage, true);
  }
}
