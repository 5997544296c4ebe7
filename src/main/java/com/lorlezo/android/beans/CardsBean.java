/*
 * Holds one card record as plain properties, each read and written through a matching getter and
 * setter that neither checks nor converts the value. Balances and amounts are kept as strings, so
 * any arithmetic needs the caller to parse them first.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * Serializable lets instances go through Java serialization; the annotation only silences the
 * missing serialVersionUID warning, so adding or removing fields changes the computed default
 * serial identity.
 */
@SuppressWarnings("serial")
public class CardsBean implements Serializable {

	private String CardDesc; // 名称
	private String Cash; // 余额
	private String PriceShort; // 会员等级
	private String MC_NO; // 卡号
	private String CardTypeID;
	private String CardTypeName;
	private String CardPriceName;
	private String CardPriceCode;
	/**
	 * IsMoneyCard is the only numeric field: as an int it is 0 when never set, while every string
	 * field starts as null.
	 */
	private int IsMoneyCard;
	private String Fen; // 分数
	private String Money; // 金额

	public String getCardDesc() {
		return CardDesc;
	}

	public void setCardDesc(String cardDesc) {
		CardDesc = cardDesc;
	}

	public String getCash() {
		return Cash;
	}

	public void setCash(String cash) {
		Cash = cash;
	}

	public String getPriceShort() {
		return PriceShort;
	}

	public void setPriceShort(String priceShort) {
		PriceShort = priceShort;
	}

	public String getMC_NO() {
		return MC_NO;
	}

	public void setMC_NO(String mCNO) {
		MC_NO = mCNO;
	}

	public String getCardTypeID() {
		return CardTypeID;
	}

	public void setCardTypeID(String cardTypeID) {
		CardTypeID = cardTypeID;
	}

	public String getCardTypeName() {
		return CardTypeName;
	}

	public void setCardTypeName(String cardTypeName) {
		CardTypeName = cardTypeName;
	}

	public String getCardPriceName() {
		return CardPriceName;
	}

	public void setCardPriceName(String cardPriceName) {
		CardPriceName = cardPriceName;
	}

	public String getCardPriceCode() {
		return CardPriceCode;
	}

	public void setCardPriceCode(String cardPriceCode) {
		CardPriceCode = cardPriceCode;
	}

	public int getIsMoneyCard() {
		return IsMoneyCard;
	}

	public void setIsMoneyCard(int isMoneyCard) {
		IsMoneyCard = isMoneyCard;
	}

	public String getFen() {
		return Fen;
	}

	public void setFen(String fen) {
		Fen = fen;
	}

	public String getMoney() {
		return Money;
	}

	public void setMoney(String money) {
		Money = money;
	}
}
