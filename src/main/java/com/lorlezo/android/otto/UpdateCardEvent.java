/*
 * Carries the chosen member card's id, name, type id, price code and type name, all fixed at
 * construction and read through getters.
 */
package com.lorlezo.android.otto;

/**
 * 选择了会员卡
 */
public class UpdateCardEvent {
	private String cardId;
	private String cardName;
	private String cardTypeID;
	private String priceCode;
	private String cardTypeName;

	/**
	 * Note the order: type id comes before price code, and type name is last.
	 */
	public UpdateCardEvent(String cardId, String cardName, String cardTypeID, String priceCode, String cardTypeName) {
		super();
		this.cardId = cardId;
		this.cardName = cardName;
		this.cardTypeID = cardTypeID;
		this.priceCode = priceCode;
		this.cardTypeName = cardTypeName;
	}

	public String getCardId() {
		return cardId;
	}

	public String getCardTypeID() {
		return cardTypeID;
	}

	public String getPriceCode() {
		return priceCode;
	}

	public String getCardTypeName() {
		return cardTypeName;
	}
}
