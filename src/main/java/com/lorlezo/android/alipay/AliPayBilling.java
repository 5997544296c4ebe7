package com.lorlezo.android.alipay;

/**
 * Stand-in for the Alipay payment service, which this build does not include: every order is
 * answered unpaid. Only tests (in this package) switch paid on.
 */
final class AliPayBilling {

	static boolean paid = false;

	private AliPayBilling() {
	}

	static boolean pay(String orderInfo) {
		return paid;
	}
}
