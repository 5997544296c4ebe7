/*
 * Collects one booking as mutable fields with no checks or logic: hotel and room, three prices,
 * guest, card and payment choice, and several flags. It is Serializable with no serialVersionUID
 * declared, so the JVM derives one from the class shape, and adding or renaming a field makes
 * copies serialised before the change unreadable.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * The order being put together from the hotel detail screen and handed on to the order screens.
 */
public class ConfirOrderBean implements Serializable {

	private String HotelID;
	private String HotelName;
	private String RoomType;
	private String RoomTypeName;
	/**
	 * The room count is text while the prices are floats, so any price-times-count sum must parse
	 * it first and handle null.
	 */
	private String RoomCount;
	/**
	 * Unset prices read 0.0, which cannot be told from a real zero, and float rounds: 12345.67 is
	 * stored as 12345.669921875, so format to two decimals before showing.
	 */
	private float TotalPrice;
	private float Payment;
	private float OldPrice;
	private String LMR_ID;
	/**
	 * An int, so an order that never sets it reads 0.
	 */
	private int O_FUN;
	/**
	 * Null until set; nothing in this class creates an order id.
	 */
	private String OrderId;
	private String PayWay;
	private String PayWayName;
	private String InName;
	private String Mobile;
	private String CardID;
	private String CardTypeID;
	private String CardName;
	private String NC_CODE;
	private int Brand;
	/**
	 * The three boolean flags default to false and are read through is-getters, as JavaBean tools
	 * expect.
	 */
	private boolean Early;
	private boolean MoneyCard;
	private boolean FenPay;
	/**
	 * NeedFen is text while FenPay beside it is a boolean; they are set separately and nothing
	 * here keeps them consistent.
	 */
	private String NeedFen;
	/**
	 * Also defaults to 0.0; no field holds a remaining amount.
	 */
	private float AlreadyPayPrice;
	private String PD_BAIDU_MAP; // 百度坐标

	public String getHotelID() {
		return HotelID;
	}

	public void setHotelID(String hotelID) {
		HotelID = hotelID;
	}

	public String getHotelName() {
		return HotelName;
	}

	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}

	public String getRoomType() {
		return RoomType;
	}

	public void setRoomType(String roomType) {
		RoomType = roomType;
	}

	public String getRoomTypeName() {
		return RoomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		RoomTypeName = roomTypeName;
	}

	public String getRoomCount() {
		return RoomCount;
	}

	public void setRoomCount(String roomCount) {
		RoomCount = roomCount;
	}

	public float getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(float totalPrice) {
		TotalPrice = totalPrice;
	}

	public float getPayment() {
		return Payment;
	}

	public void setPayment(float payment) {
		Payment = payment;
	}

	public float getOldPrice() {
		return OldPrice;
	}

	public void setOldPrice(float oldPrice) {
		OldPrice = oldPrice;
	}

	public String getLMR_ID() {
		return LMR_ID;
	}

	public void setLMR_ID(String lMR_ID) {
		LMR_ID = lMR_ID;
	}

	public int getO_FUN() {
		return O_FUN;
	}

	public void setO_FUN(int o_FUN) {
		O_FUN = o_FUN;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getPayWay() {
		return PayWay;
	}

	public void setPayWay(String payWay) {
		PayWay = payWay;
	}

	public String getPayWayName() {
		return PayWayName;
	}

	public void setPayWayName(String payWayName) {
		PayWayName = payWayName;
	}

	public String getInName() {
		return InName;
	}

	public void setInName(String inName) {
		InName = inName;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getCardID() {
		return CardID;
	}

	public void setCardID(String cardID) {
		CardID = cardID;
	}

	public String getCardTypeID() {
		return CardTypeID;
	}

	public void setCardTypeID(String cardTypeID) {
		CardTypeID = cardTypeID;
	}

	public String getCardName() {
		return CardName;
	}

	public void setCardName(String cardName) {
		CardName = cardName;
	}

	public String getNC_CODE() {
		return NC_CODE;
	}

	public void setNC_CODE(String nC_CODE) {
		NC_CODE = nC_CODE;
	}

	public int getBrand() {
		return Brand;
	}

	public void setBrand(int brand) {
		Brand = brand;
	}

	public boolean isEarly() {
		return Early;
	}

	public void setEarly(boolean early) {
		Early = early;
	}

	public boolean isMoneyCard() {
		return MoneyCard;
	}

	public void setMoneyCard(boolean moneyCard) {
		MoneyCard = moneyCard;
	}

	public boolean isFenPay() {
		return FenPay;
	}

	public void setFenPay(boolean fenPay) {
		FenPay = fenPay;
	}

	public String getNeedFen() {
		return NeedFen;
	}

	public void setNeedFen(String needFen) {
		NeedFen = needFen;
	}

	public float getAlreadyPayPrice() {
		return AlreadyPayPrice;
	}

	public void setAlreadyPayPrice(float alreadyPayPrice) {
		AlreadyPayPrice = alreadyPayPrice;
	}

	public String getPD_BAIDU_MAP() {
		return PD_BAIDU_MAP;
	}

	/**
	 * The parameter name drops the underscores, but the field written is PD_BAIDU_MAP.
	 */
	public void setPD_BAIDU_MAP(String pDBAIDUMAP) {
		PD_BAIDU_MAP = pDBAIDUMAP;
	}

}
