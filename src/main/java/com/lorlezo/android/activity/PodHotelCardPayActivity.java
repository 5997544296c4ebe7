/*
 * Pays for an order with a stored-value card. It shows the amount, the card name and number, loads
 * the card's remaining balance, checks it against the amount, then sends the payment password.
 * Each web-service reply arrives in onDataResult and is told apart by parser type: the balance
 * reply updates remainMoney and remainAmount, and the payment reply either posts
 * OrderCardPaySuccessEvent and closes or shows the server's text. The activity is registered on
 * the EventBus for its whole life, so a completed recharge reloads the balance.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlezo.android.otto.CardReChargSuccessEvent;
import com.lorlezo.android.otto.OrderCardPaySuccessEvent;
import com.lorlezo.android.parsers.MemberParforParser;
import com.lorlezo.android.parsers.MemberParforPriceParser;
import com.lorlezo.android.request.MemberParforPriceRequest;
import com.lorlezo.android.request.MemberscardpayforRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;

public class PodHotelCardPayActivity extends PodinnActivity {

    HeadView headView;

    TextView payPrice;

    TextView cardNameText;

    TextView cardId;

    TextView remainMoney;

    EditText passWordEditText;

    /**
     * This holds the amount as text; a value of "-1" turns off the balance comparison in
     * paySubmmit.
     */
    String payMoney;

    String cardNo;

    String cardType;

    String cardName;

    private String password = "";

    /**
     * This holds the formatted balance and stays empty until the first balance reply arrives.
     */
    private String remainAmount = "";

    /**
     * The recharge screen opened from showInsufficientDialog leads here. Reloading the balance
     * lets a second payment attempt compare against the new amount.
     */
    public void onEventMainThread(CardReChargSuccessEvent event) {
        Log.e("dev", "CardReChargSuccessEvent");
        loadPrice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by the unregister call in onDestroy, so events are only
        // delivered while the activity exists.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any error from unregistering is swallowed, so teardown always goes on.
            EventBus.getDefault().unregister(this);
        } catch (Throwable t) {

        }
    }

    void refreshView() {
        this.headView.setTitle("储值卡支付");
        payPrice.setText(payMoney);
        this.cardNameText.setText(cardName);
        cardId.setText("卡号：" + cardNo);
        // The balance is requested after the static fields are filled; remainMoney stays blank
        // until the reply comes.
        loadPrice();
    }

    private void loadPrice() {
        WebServiceUtil ws = WebServiceUtil.getInstance();
        showLoadingDialog();
        ws.setRequest(new MemberParforPriceRequest(this, cardNo, cardType));
        ws.execute((Void) null);
    }

    @Override
    public void onDataResult(Object resultData) {
        super.onDataResult(resultData);
        dismissLoadingDialog();
        if (resultData instanceof MemberParforPriceParser) {
            String returnValue = resultData.toString();
            // The remaining balance follows the "|" separator
            float v = Float.parseFloat( returnValue.substring(returnValue.indexOf("|") + 1, returnValue.length()));
            NumberFormat format = NumberFormat.getInstance();
            // With no fraction digits and default rounding, 1234.56 becomes "1,235" in a locale
            // that groups by thousands. paySubmmit parses it back with the same default
            // NumberFormat.
            format.setMaximumFractionDigits(0);
            remainAmount = format.format(v);
            this.remainMoney.setText(remainAmount);
        } else if (resultData instanceof MemberParforParser) {
            String returnValue = resultData.toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示：");
            // Only the exact text "OK" counts as success. Any other text is shown to the user and
            // the screen stays open, so another try is possible.
            if ("OK".equals(returnValue)) {
                EventBus.getDefault().post(new OrderCardPaySuccessEvent());
                finish();
            } else {
                builder.setMessage(returnValue);
                // The listener does nothing, so the button only dismisses the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        }
    }

    void paySubmmit() {
        password = passWordEditText.getText().toString();
        try {
            // Example: with remainAmount "1,235", remain is 1235. A payMoney of "300" goes on to
            // the password check, while "2000" opens the insufficient-funds dialog and stops.
            Integer remain = NumberFormat.getInstance().parse(remainAmount).intValue();
            // A payMoney of -1 skips the balance check. If either value cannot be parsed,
            // the exception is caught, the check is skipped and the password step still runs.
            if(-1 != Integer.valueOf(payMoney) && Integer.valueOf(payMoney)> remain){
                showInsufficientDialog();
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // An empty password shows a message and sends no request.
        if (TextUtils.isEmpty(password)) {
            showMessage("支付密码不能为空");
        } else {
            payByCard();
        }
    }

    private void payByCard() {
        WebServiceUtil ws = WebServiceUtil.getInstance();
        showLoadingDialog();
        // Only the password is passed to this request.
        ws.setRequest(new MemberscardpayforRequest(this, password));
        ws.execute((Void) null);
    }

    private void showInsufficientDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的金额不足，立即去充值?");
        builder.setPositiveButton("我要充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The recharge screen gets the same card details. Its success event comes back
                // through onEventMainThread and refreshes the balance.
                MemberCardReChargeActivity_.intentBuilder(PodHotelCardPayActivity.this)
                        .setCardName(cardName)
                        .setCardType(cardType)
                        .setCardNo(cardNo)
                        .start();
            }
        });
        // A null listener makes the cancel button just dismiss the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create()
                .show();
    }
}
