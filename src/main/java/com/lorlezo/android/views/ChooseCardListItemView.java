/*
 * Member card row with two binding modes. bindSelection fills the card details and shows a check
 * mark when the card number matches the selected one. bind fills the same details with the price
 * and check mark hidden, and decides from the card whether the charge button shows. openRecharge
 * starts the recharge screen for the card stored by bind.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.MemberCardReChargeActivity_;
import com.lorlezo.android.beans.CardsBean;

public class ChooseCardListItemView extends LinearLayout {


     TextView money, cardName, fen, returnMoney, cardId, cardPrice;

    View chargeButton;

    ImageView checkedImage;

    float bigTextSize, smallTextSize;

    /**
     * Set only by bind, so openRecharge needs bind to have run; bindSelection does not set it.
     */
    private CardsBean card;

    Context context;

    public ChooseCardListItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bindSelection(CardsBean card, String selectedCardId) {

        cardName.setText(card.getCardTypeName());
        cardId.setText("卡号：" + card.getMC_NO());
        cardPrice.setText(card.getPriceShort());
        fen.setText(card.getFen());
        money.setText(card.getMoney());
        returnMoney.setText(card.getCash());

        // selectedCardId must be non-null because equals is called on it; rows that don't match
        // keep their space, with the mark made invisible.
        if (selectedCardId.equals(card.getMC_NO())) {
            ViewUtils.setInvisible(checkedImage, false);
        } else {
            ViewUtils.setInvisible(checkedImage, true);
        }
    }

    public void bind(CardsBean card, boolean canChargeAble) {
        this.card = card;
        cardName.setText(card.getCardTypeName());
        cardId.setText("卡号：" + card.getMC_NO());
        cardPrice.setText(card.getPriceShort());
        fen.setText(card.getFen());
        money.setText(card.getMoney());
        returnMoney.setText(card.getCash());

        ViewUtils.setGone(cardPrice, true);
        ViewUtils.setGone(checkedImage, true);

        if (canChargeAble) {
            ViewUtils.setGone(chargeButton, false);
        }

        // The charge button ends up shown only when getIsMoneyCard() returns 1.
        if (card.getIsMoneyCard() == 1) {
            ViewUtils.setGone(chargeButton, false);
        } else {
            ViewUtils.setGone(chargeButton, true);
        }


    }

    void openRecharge() {
        MemberCardReChargeActivity_.intentBuilder(context).setCardName(card.getCardTypeName()).setCardType(card.getCardTypeID()).setCardNo(card.getMC_NO()).start();
    }


}
