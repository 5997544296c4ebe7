package com.lorlezo.android.alipay;

import android.widget.Toast;

import com.lorlezo.android.activity.PodinnActivity;

/**
 * Base of the screens that pay through Alipay. startAliPay hands the signed order string to the
 * payment service; a paid order is reported through onPaySuccess, which leads to the success hook
 * the screen overrides.
 */
public class AliPayHelper extends PodinnActivity {

	/**
	 * orderInfo is the signed order string the server returned after its "ok" prefix.
	 */
	protected void startAliPay(String orderInfo) {
		if (AliPayBilling.pay(orderInfo)) {
			onPaySuccess();
		} else {
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
		}
	}

	protected void onPaySuccess() {
		onPayComplete();
	}

	/**
	 * Order screens override this; card screens override showRechargeSuccess or
	 * showUpgradeSuccess instead.
	 */
	protected void onPayComplete() {
		showRechargeSuccess();
		showUpgradeSuccess();
	}

	protected void showRechargeSuccess() {
	}

	protected void showUpgradeSuccess() {
	}

	/**
	 * Trade number of the card order being paid; order screens have none.
	 */
	protected String getOutTradeNo() {
		return null;
	}
}
