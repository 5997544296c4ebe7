/*
 * Bundles a voucher's number, type and display text with the selfPrice flag. All four values are
 * set once by the constructor, passed through without checks, and then only read through getters.
 */
package com.lorlezo.android.otto;

/**
 * 选择了优惠券（selfPrice 为特权券/自助价券）
 */
public class UpdateVouchEvent {
	private String voucherNo;
	private String voucherType;
	private String vouchText;
	private boolean selfPrice;

	public UpdateVouchEvent(String voucherNo, String voucherType, String vouchText, boolean selfPrice) {
		super();
		this.voucherNo = voucherNo;
		this.voucherType = voucherType;
		this.vouchText = vouchText;
		this.selfPrice = selfPrice;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public String getVoucherType() {
		return voucherType;
	}

	public String getVouchText() {
		return vouchText;
	}

	public boolean isSelfPrice() {
		return selfPrice;
	}
}
