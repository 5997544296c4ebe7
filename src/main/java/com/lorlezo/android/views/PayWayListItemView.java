/*
 * Shows a payment option's name and time. The check image is visible only when the option's type
 * equals the selected type.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.PayWayItemBean;

public class PayWayListItemView extends RelativeLayout {

  TextView nameText;
  TextView timeText;
  View checkedImage;

  public PayWayListItemView(Context context) {
    super(context);
  }

  public void bind(PayWayItemBean payWayItemBean, String payWayTypeSelected) {
    nameText.setText(payWayItemBean.getPayWayName());
    timeText.setText(payWayItemBean.getPayWayTime());
    // payWayTypeSelected must be non-null or equals throws; a bean with a null type simply counts
    // as not selected.
    if (payWayTypeSelected.equals(payWayItemBean.getPayWayType())) {
      ViewUtils.setGone(checkedImage, false);
    } else {
      ViewUtils.setGone(checkedImage, true);
    }
  }
}
