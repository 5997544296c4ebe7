/*
 * Holds a target card type, two float amounts and their titles, each behind a plain getter and
 * setter.
 */
package com.lorlezo.android.beans;

public class UpdateInfoBean {
	
	private String ToCardType;
	/**
	 * Both amounts are floats, so they start at 0 and hold values such as 0.1 only approximately.
	 */
	private float NeedFen;
	private float  NeedMoney;
	private String FenTitle;
	private String MoneyTitle;
	public String getToCardType() {
		return ToCardType;
	}
	public void setToCardType(String toCardType) {
		ToCardType = toCardType;
	}
	public float getNeedFen() {
		return NeedFen;
	}
	public void setNeedFen(float needFen) {
		NeedFen = needFen;
	}
	public float getNeedMoney() {
		return NeedMoney;
	}
	public void setNeedMoney(float needMoney) {
		NeedMoney = needMoney;
	}
	public String getFenTitle() {
		return FenTitle;
	}
	public void setFenTitle(String fenTitle) {
		FenTitle = fenTitle;
	}
	public String getMoneyTitle() {
		return MoneyTitle;
	}
	public void setMoneyTitle(String moneyTitle) {
		MoneyTitle = moneyTitle;
	}
}
