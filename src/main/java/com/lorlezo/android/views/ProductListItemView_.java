/*
 * Inflates the product row layout into this view and assigns its seven views to the inherited
 * fields. It wires the minus and plus buttons to removeProduct and addProduct. create inflates at
 * once. init registers this view on its own notifier from the constructor, so the inflation in
 * onFinishInflate triggers onViewChanged.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductListItemView_ extends ProductListItemView
        implements HasViews, OnViewChangedListener {

  /**
   * Set on the first inflation so that a repeat onFinishInflate does not inflate again.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public ProductListItemView_(Context context) {
    super(context);
    init();
  }

  public static ProductListItemView create(Context context) {
    ProductListItemView_ builder = new ProductListItemView_(context);
    // Views built in code get no framework onFinishInflate; without this call every field,
    // including the buttons, stays null.
    builder.onFinishInflate();
    return builder;
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.product_list_item, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Swaps in this view's notifier only around registration, then restores the previous global
    // one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    reduceButton = (ImageView) finder.findViewById(R.id.duceBt);
    iconImage = (ImageView) finder.findViewById(R.id.proIcon);
    nameText = (TextView) finder.findViewById(R.id.proName);
    descText = (TextView) finder.findViewById(R.id.content);
    addButton = (ImageView) finder.findViewById(R.id.addBt);
    priceText = (TextView) finder.findViewById(R.id.price);
    countText = (TextView) finder.findViewById(R.id.numText);
    // Each listener is attached only when its button exists in the layout.
    if (reduceButton != null) {
      reduceButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          ProductListItemView_.this.removeProduct();
        }
      });
    }
    if (addButton != null) {
      addButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          ProductListItemView_.this.addProduct();
        }
      });
    }
  }

}
