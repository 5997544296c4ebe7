package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * 可选券（优惠券/特权券）: one entry of the LoadVoucherWithMoney / LoadSelfPrice2 JSON arrays.
 * Value is "券号_类型"; Spec marks a special voucher (特权券).
 */
@SuppressWarnings("serial")
public class SelectListItem implements Serializable {

	private String Value; // 券号_类型
	private String Text; // 名称
	private String EndInfo; // 有效期
	private int Money; // 金额
	private boolean Spec; // 特权券

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public String getEndInfo() {
		return EndInfo;
	}

	public void setEndInfo(String endInfo) {
		EndInfo = endInfo;
	}

	public int getMoney() {
		return Money;
	}

	public void setMoney(int money) {
		Money = money;
	}

	public boolean isSpec() {
		return Spec;
	}

	public void setSpec(boolean spec) {
		Spec = spec;
	}

}
