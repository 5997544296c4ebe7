/*
 * Groups a card's number and type with two more string fields and two nested beans, UpdateInfoBean
 * and ToCardInfoBean, all set and read through plain accessors.
 */
package com.lorlezo.android.beans;

public class UpdateCardBean {
	private String CardNo;
	private String CardType;
	/**
	 * These are strings rather than booleans, so whatever text is supplied is kept as is, and
	 * callers decide how to read it.
	 */
	private String CanUpdateFen;
	private String CanUpdateBuy;
	private UpdateInfoBean UInfo;
	private ToCardInfoBean ToCardInfo;
	
	public String getCardNo() {
		return CardNo;
	}
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	public String getCardType() {
		return CardType;
	}
	public void setCardType(String cardType) {
		CardType = cardType;
	}
	public String getCanUpdateFen() {
		return CanUpdateFen;
	}
	public void setCanUpdateFen(String canUpdateFen) {
		CanUpdateFen = canUpdateFen;
	}
	public String getCanUpdateBuy() {
		return CanUpdateBuy;
	}
	public void setCanUpdateBuy(String canUpdateBuy) {
		CanUpdateBuy = canUpdateBuy;
	}
	public UpdateInfoBean getUInfo() {
		return UInfo;
	}
	public void setUInfo(UpdateInfoBean uInfo) {
		UInfo = uInfo;
	}
	public ToCardInfoBean getToCardInfo() {
		return ToCardInfo;
	}
	public void setToCardInfo(ToCardInfoBean toCardInfo) {
		ToCardInfo = toCardInfo;
	}
}
