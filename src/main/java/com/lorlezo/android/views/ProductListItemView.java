/*
 * Shows a product with its name, description, price and image, plus a quantity stepper. The
 * quantity lives only in countText. addProduct and removeProduct read it back, change it by one
 * and post a Record with +1 or -1 on the default EventBus. bind resets the stepper from the bean's
 * count, so a reused row shows that product's value.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.squareup.picasso.Picasso;
import com.melsator.bean.ProductBean;
import com.melsator.ui.Record;

import de.greenrobot.event.EventBus;

public class ProductListItemView extends RelativeLayout {

  TextView nameText;
  TextView descText;
  ImageView reduceButton;
  ImageView addButton;
  TextView countText;
  TextView priceText;
  ImageView iconImage;
  private Context context;
  private ProductBean product;

  public ProductListItemView(Context context) {
    super(context);
    this.context = context;
  }

  void addProduct() {
    // countText only ever holds digits set by bind or by these methods, so parsing it recovers the
    // current quantity.
    int num = Integer.parseInt(countText.getText().toString());
    // Going up from 0 reveals the minus button and count, which bind and removeProduct hide at
    // zero.
    if (num == 0) {
      reduceButton.setVisibility(View.VISIBLE);
      countText.setVisibility(View.VISIBLE);
    }
    countText.setText(++num + "");
    int[] location1 = new int[2];
    // The add button's position in the window travels with the +1 event; removal events carry null
    // instead.
    addButton.getLocationInWindow(location1);
    EventBus.getDefault().post(new Record(product.getId(), 1, product.getProductName(), product.getProductPrice(), location1));
  }

  void removeProduct() {
    int num = Integer.parseInt(countText.getText().toString());
    // At 0 nothing changes and no event is posted, so the count cannot go below zero.
    if (num >= 1) {
      // Dropping to 0 hides the stepper again and stores "0", so the next add parses a valid
      // number.
      if (num == 1) {
        reduceButton.setVisibility(View.GONE);
        countText.setVisibility(View.GONE);
        countText.setText(0 + "");
      } else {
        countText.setText(--num + "");
      }
      EventBus.getDefault().post(new Record(product.getId(), -1, product.getProductName(), product.getProductPrice(), null));
    }
  }

  public void bind(ProductBean productBean, int count) {
    this.product = productBean;
    nameText.setText(productBean.getProductName() + "");
    descText.setText(productBean.getProductDesc() + "");
    // Text is set in both branches, so a recycled row never keeps another product's count.
    if (productBean.getCount() > 0) {
      reduceButton.setVisibility(View.VISIBLE);
      countText.setVisibility(View.VISIBLE);
      countText.setText(productBean.getCount() + "");
    } else {
      reduceButton.setVisibility(View.GONE);
      countText.setVisibility(View.GONE);
      countText.setText(0 + "");
    }
    priceText.setText("¥" + productBean.getProductPrice());
    // If building the Picasso request throws, the placeholder drawable is set directly instead.
    try {
      Picasso.with(context).load(productBean.getProductImg()).placeholder(R.drawable.img_scenemode_moren)
              .error(R.drawable.z_home_room_bg).into(iconImage);
    } catch (Exception e) {
      iconImage.setImageResource(R.drawable.img_scenemode_moren);
    }
  }
}
