/*
 * Read-only holder for one pay-price string, fixed by the constructor and returned unchanged by
 * the getter.
 */
package com.lorlezo.android.otto;

/**
 * 订单应付金额
 */
public class UpdatePayPriceEvent {
	private String payPrice;

	public UpdatePayPriceEvent(String payPrice) {
		super();
		this.payPrice = payPrice;
	}

	public String getPayPrice() {
		return payPrice;
	}
}
