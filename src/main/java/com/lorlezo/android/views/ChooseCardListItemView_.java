/*
 * Inflates card_list_item into the card row, looks up its text views, check mark and charge
 * button, and wires the button to openRecharge. Construction registers this view on its own
 * notifier and reads two text sizes from resources. onFinishInflate inflates once and fires the
 * notifier so onViewChanged fills the fields, and create returns an instance that is already
 * inflated.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseCardListItemView_ extends ChooseCardListItemView implements HasViews,
    OnViewChangedListener {

  private boolean inflated = false;

  private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

  public ChooseCardListItemView_(Context context) {
    super(context);
    init();
  }

  public static ChooseCardListItemView create(Context context) {
    ChooseCardListItemView_ instance = new ChooseCardListItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The guard keeps the layout from being added twice.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.card_list_item, this);
      binder.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Both dimensions are read into bigTextSize and smallTextSize while binder is current;
    // getDimension returns them converted to pixels.
    Resources resources = this.getContext().getResources();
    bigTextSize = resources.getDimension(R.dimen.app_text_30_size);
    smallTextSize = resources.getDimension(R.dimen.app_text_18_size);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews r) {
    money = (TextView) r.findViewById(R.id.money);
    cardName = (TextView) r.findViewById(R.id.cardName);
    fen = (TextView) r.findViewById(R.id.fen);
    returnMoney = (TextView) r.findViewById(R.id.returnMoney);
    chargeButton = r.findViewById(R.id.chargeButton);
    cardId = (TextView) r.findViewById(R.id.cardId);
    checkedImage = (ImageView) r.findViewById(R.id.checkedImage);
    cardPrice = (TextView) r.findViewById(R.id.cardPrice);
    // The listener is attached only if the layout has a chargeButton.
    if (chargeButton != null) {
      chargeButton.setOnClickListener(new ChooseCardListItemView_$1(this));
    }
  }
}
