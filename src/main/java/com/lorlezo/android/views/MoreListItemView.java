/*
 * Shows one entry of a list: bind sets the icon from the bean's image resource id and fills the
 * title and description text. The three view fields must be set before bind is called, or it
 * throws a NullPointerException.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.MoreListItemBean;

public class MoreListItemView extends LinearLayout {
  private Context context;
  ImageView iconImage;
  TextView titleText;
  TextView descText;
  
  public MoreListItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(MoreListItemBean bean) {
    this.iconImage.setImageResource(bean.getImgId());
    this.titleText.setText(bean.getText());
    this.descText.setText(bean.getSubText());
  }
}
