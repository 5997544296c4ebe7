/*
 * Shows one ordered product: its name, its quantity prefixed with X, and its line total.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsator.bean.ProductBean;

public class OrderListItemView extends RelativeLayout {

  TextView nameText;
  TextView countText;
  TextView priceText;

  public OrderListItemView(Context context) {
    super(context);
  }

  public void bind(ProductBean product, int position) {
    nameText.setText(product.getProductName() + "");
    countText.setText("X" + product.getCount());
    // Multiplication binds before concatenation, so the text is ¥ followed by price times count; a
    // price of 12 and a count of 3 show 36.
    priceText.setText("¥" + product.getProductPrice() * product.getCount());
  }
}
