package com.lorlezo.android.beans;

/**
 * The card type a member card can be upgraded to.
 */
public class ToCardInfoBean {
	private String CARD_DESC;
	private String CARD_PRICE_DESC;

	public String getCARD_DESC() {
		return CARD_DESC;
	}

	public void setCARD_DESC(String CARD_DESC) {
		this.CARD_DESC = CARD_DESC;
	}

	public String getCARD_PRICE_DESC() {
		return CARD_PRICE_DESC;
	}

	public void setCARD_PRICE_DESC(String CARD_PRICE_DESC) {
		this.CARD_PRICE_DESC = CARD_PRICE_DESC;
	}
}
