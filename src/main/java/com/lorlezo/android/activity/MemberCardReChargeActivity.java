/*
 * Drives a stored-value card top-up. Once the views are bound, showCardInfo fills in the card
 * header and requests the card's price info. Paying sends a recharge request; a String reply
 * starting with "OK" gives the order number, which leads to a pay-order request and then to the
 * Alipay payment. Replies are handled in onDataResult, which tells them apart by result type. The
 * amount is held in money, which starts at 200 and is changed by the selection screen's event or
 * read from the amount text when paying.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlezo.android.alipay.AliPayHelper;
import com.lorlezo.android.otto.CardReChargSuccessEvent;
import com.lorlezo.android.otto.UpdateRechargeMoneyEvent;
import com.lorlezo.android.parsers.GetAliPayOrderParser;
import com.lorlezo.android.parsers.MemberParforPriceParser;
import com.lorlezo.android.request.GetAliPayOrderRequest;
import com.lorlezo.android.request.MemberCardReChargeRequest;
import com.lorlezo.android.request.MemberParforPriceRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;

public class MemberCardReChargeActivity extends AliPayHelper {

    HeadView headView;

    TextView payPrice;

    TextView rechargeMoney;
    TextView cardIdText;
    TextView remainMoney;

    TextView cardNameText;

	String cardNo;
	
	String cardType;

    String cardName;

	/**
	 * Returns the order number from the latest String reply. It is null until one arrives, or when
	 * that reply lacked the "OK" prefix.
	 */
	@Override
	protected String getOutTradeNo() {
		return outTradeNo;
	}

    private String outTradeNo;

    private String price="";

    private int money=200;

    /**
     * EventBus delivers this on the main thread, so the text view can be updated directly.
     */
    public void onEventMainThread(UpdateRechargeMoneyEvent event){
        Log.e("mira", "UpdateRechargeMoneyEvent");

        money = event.getMoney();

        rechargeMoney.setText(String.valueOf(money));

    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any error from unregister is swallowed so teardown carries on.
        try{
            EventBus.getDefault().unregister(this);
        }catch (Throwable e){}
    }

    void showCardInfo() {
        headView.setTitle("储值卡充值");
        cardNameText.setText(cardName);
        cardIdText.setText("卡号："+cardNo);
        queryPayPrice();
    }
    
    /**
     * Each request shows the loading dialog, which onDataResult dismisses, and sets its request on
     * WebServiceUtil before executing it.
     */
    private void queryPayPrice() {
    	WebServiceUtil request = WebServiceUtil.getInstance();
    	showLoadingDialog();
    	request.setRequest(new MemberParforPriceRequest(this, cardNo, cardType));
    	request.execute((Void) null);
    }
    
    private void submitRecharge() {
    	WebServiceUtil request = WebServiceUtil.getInstance();
    	showLoadingDialog();
    	request.setRequest(new MemberCardReChargeRequest(this, cardNo, cardType, String.valueOf(money)));
    	request.execute((Void) null);
    }
    
    private void requestPayOrder(String orderNo) {

    	WebServiceUtil request = WebServiceUtil.getInstance();
    	showLoadingDialog();
    	// money is sent as a plain integer string; for example, 200 becomes "200".
    	request.setRequest(new GetAliPayOrderRequest(this, orderNo, "星禾储值卡充值", "星禾充值", String.valueOf(money)));
    	request.execute((Void) null);
    }
    
	@Override
	protected void showRechargeSuccess() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("温馨提示：");
        builder.setMessage("充值成功！");
        builder.setPositiveButton("确认",  new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
            	  // The success event is posted before finish, once the user confirms.
            	  EventBus.getDefault().post(new CardReChargSuccessEvent());
            	  finish();
              }
        });
        builder.show();
	}

	@Override
	public void onDataResult(Object data) {
		super.onDataResult(data);
    	dismissLoadingDialog();
    	if(data instanceof String) {
    		// A String reply without the "OK" prefix gives null, so no pay-order request is sent
    		// and a toast asks the user to retry.
    		outTradeNo = parseOrderNo((String)data);
    		if(outTradeNo!=null) {
    			Log.i("GetAliPayOrderParser", outTradeNo);
    			requestPayOrder(outTradeNo);
    		} else {
				Toast.makeText(this, "获取订单号失败，请重新！", Toast.LENGTH_SHORT).show();
    		}
    	} else if(data instanceof MemberParforPriceParser) {
			      // Takes the text after the first "|" and shows it rounded to a whole number; for
			      // example, "a|12.6" gives 13. With no "|", indexOf gives -1 and the whole text
			      // is parsed.
			      String s = data.toString();
			      float price = Float.parseFloat(s.substring(s.indexOf("|") + 1, s.length()));
		      NumberFormat n = NumberFormat.getInstance();
		      n.setMaximumFractionDigits(0);
		      this.price = n.format(price);
		       this.remainMoney.setText(this.price);
		}else if(data instanceof GetAliPayOrderParser) {
			dismissLoadingDialog();
			// Unlike parseOrderNo, this prefix check ignores case, so replies starting with "ok"
			// or "OK" both pass. The first two characters are dropped before paying.
			if(!(data == null || !data.toString().toLowerCase().startsWith("ok"))) {
				final String orderString = data.toString().substring(2);
				Log.i("prepay", orderString);
				startAliPay(orderString);
			}
		}
	}
	
	/**
	 * "OK" counts only at the start of the text and the match is case-sensitive. The first two
	 * characters are then dropped, so "OK123" gives "123". Text not starting with "OK" gives null.
	 */
	private static String parseOrderNo(String str) {
		String orderNo = null;
		if(str.startsWith("OK")) {
			orderNo = str.substring(2, str.length());
		}
		return orderNo;
	}

	void chooseMoneyLayout(){
		// Passes the current amount to the selection screen as selectedMoney.
		MemberCardReChargeMoneySelectActivity_.intent(this).selectedMoney(money).start();
	}

    void paySubmmit(){
        // The text must be a plain integer, or parseInt throws NumberFormatException.
        money = Integer.parseInt(rechargeMoney.getText().toString());
        submitRecharge();
    }

}
