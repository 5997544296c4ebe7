/*
 * Shows a grid cell: bind sets the title text and the icon from the bean's image resource id, so
 * both view fields must be filled before it runs.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.MyGridItemBean;

public class MyGridItemView extends RelativeLayout {
  TextView titleText;
  ImageView iconImage;

  public MyGridItemView(Context context) {
    super(context);
  }

  public void bind(MyGridItemBean bean)
  {
    this.titleText.setText(bean.getText());
    this.iconImage.setImageResource(bean.getImgId());
  }
}
