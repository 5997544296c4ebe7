/*
 * Carries the values of one order as it is being entered, all as strings plus a list of WeekInfo
 * rows: hotel, room, stay dates, guest contact, fees, pay mode, and card or voucher entries. Each
 * getter and setter pair stores and returns its field unchanged, with no checks, defaults or
 * conversion. Every field is therefore null until set, and callers parse numbers and dates
 * themselves. The class is Serializable, so a filled instance can be passed whole, including the
 * weeks list, whose WeekInfo elements are Serializable too.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With the warning suppressed and no serialVersionUID declared, the JVM derives the version id
 * from the class shape, so adding, removing or retyping a field makes older serialized copies fail
 * to load with InvalidClassException.
 */
@SuppressWarnings("serial")
public class OrderEntryBean implements Serializable {

	/**
	 * The card fields are set independently, and nothing keeps CardTypeName, CardNo and CardTypeID
	 * consistent with each other.
	 */
	private String CardTypeName;
	private String CardNo;
	private String CardTypeID;
	/**
	 * Money and count fields such as this one hold text, not numbers; parsing and rounding are
	 * left to callers, and an empty or non-numeric value passes through unchanged.
	 */
	private String VoucherMoney;
	private String FirstNightFee;
	private String FullFee;
	private String HotelName;
	/**
	 * InDate and InDate2 are two independent strings; nothing here ties them together or checks
	 * their format or order.
	 */
	private String InDate;
	private String InDate2;
	private String InName;
	private String LinkEmail;
	private String LinkMobile;
	private String PayMode;
	private String RoomCount;
	private String RoomType;
	private String CardTypeIsMoney;
	private String RoomTypeName;
	/**
	 * TotalFee is stored as given and is not recomputed from FullFee, FirstNightFee, VoucherMoney
	 * or the weeks' prices.
	 */
	private String TotalFee;
	private String UserCount;
	private String id;
	private String NC_CODE;
	private String NotUseVoucher;
	private String HVNo;
	private String OrderMustPay;
	private String MustPayTip;
	private String IsFenPay;
	private String Brand;
	private String SelfPriceNo;
	private String VoucherNo;
	private String FenPayNeed;
	private String flmID;
	/**
	 * MustPayTip2 is a separate field from MustPayTip; setting one leaves the other as it was.
	 */
	private String MustPayTip2;
	private String HolidayPay;
	private String NotCount;
	private String Bsfz;
	/**
	 * Stays null until setWeeks is called, so readers must check for null before iterating.
	 */
	private ArrayList<WeekInfo> weeks;

	public String getCardTypeName() {
		return CardTypeName;
	}

	public void setCardTypeName(String CardTypeName) {
		this.CardTypeName = CardTypeName;
	}

	public String getCardNo() {
		return CardNo;
	}

	public void setCardNo(String CardNo) {
		this.CardNo = CardNo;
	}

	public String getCardTypeID() {
		return CardTypeID;
	}

	public void setCardTypeID(String CardTypeID) {
		this.CardTypeID = CardTypeID;
	}

	public String getVoucherMoney() {
		return VoucherMoney;
	}

	public void setVoucherMoney(String VoucherMoney) {
		this.VoucherMoney = VoucherMoney;
	}

	public String getFirstNightFee() {
		return FirstNightFee;
	}

	public void setFirstNightFee(String FirstNightFee) {
		this.FirstNightFee = FirstNightFee;
	}

	public String getFullFee() {
		return FullFee;
	}

	public void setFullFee(String FullFee) {
		this.FullFee = FullFee;
	}

	public String getHotelName() {
		return HotelName;
	}

	public void setHotelName(String HotelName) {
		this.HotelName = HotelName;
	}

	public String getInDate() {
		return InDate;
	}

	public void setInDate(String InDate) {
		this.InDate = InDate;
	}

	public String getInDate2() {
		return InDate2;
	}

	public void setInDate2(String InDate2) {
		this.InDate2 = InDate2;
	}

	public String getInName() {
		return InName;
	}

	public void setInName(String InName) {
		this.InName = InName;
	}

	public String getLinkEmail() {
		return LinkEmail;
	}

	public void setLinkEmail(String LinkEmail) {
		this.LinkEmail = LinkEmail;
	}

	public String getLinkMobile() {
		return LinkMobile;
	}

	public void setLinkMobile(String LinkMobile) {
		this.LinkMobile = LinkMobile;
	}

	public String getPayMode() {
		return PayMode;
	}

	public void setPayMode(String PayMode) {
		this.PayMode = PayMode;
	}

	public String getRoomCount() {
		return RoomCount;
	}

	public void setRoomCount(String RoomCount) {
		this.RoomCount = RoomCount;
	}

	public String getRoomType() {
		return RoomType;
	}

	public void setRoomType(String RoomType) {
		this.RoomType = RoomType;
	}

	public String getCardTypeIsMoney() {
		return CardTypeIsMoney;
	}

	public void setCardTypeIsMoney(String CardTypeIsMoney) {
		this.CardTypeIsMoney = CardTypeIsMoney;
	}

	public String getRoomTypeName() {
		return RoomTypeName;
	}

	public void setRoomTypeName(String RoomTypeName) {
		this.RoomTypeName = RoomTypeName;
	}

	public String getTotalFee() {
		return TotalFee;
	}

	public void setTotalFee(String TotalFee) {
		this.TotalFee = TotalFee;
	}

	public String getUserCount() {
		return UserCount;
	}

	public void setUserCount(String UserCount) {
		this.UserCount = UserCount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNC_CODE() {
		return NC_CODE;
	}

	public void setNC_CODE(String NC_CODE) {
		this.NC_CODE = NC_CODE;
	}

	public String getNotUseVoucher() {
		return NotUseVoucher;
	}

	public void setNotUseVoucher(String NotUseVoucher) {
		this.NotUseVoucher = NotUseVoucher;
	}

	public String getHVNo() {
		return HVNo;
	}

	public void setHVNo(String HVNo) {
		this.HVNo = HVNo;
	}

	public String getOrderMustPay() {
		return OrderMustPay;
	}

	public void setOrderMustPay(String OrderMustPay) {
		this.OrderMustPay = OrderMustPay;
	}

	public String getMustPayTip() {
		return MustPayTip;
	}

	public void setMustPayTip(String MustPayTip) {
		this.MustPayTip = MustPayTip;
	}

	public String getIsFenPay() {
		return IsFenPay;
	}

	public void setIsFenPay(String IsFenPay) {
		this.IsFenPay = IsFenPay;
	}

	public String getBrand() {
		return Brand;
	}

	public void setBrand(String Brand) {
		this.Brand = Brand;
	}

	public String getSelfPriceNo() {
		return SelfPriceNo;
	}

	public void setSelfPriceNo(String SelfPriceNo) {
		this.SelfPriceNo = SelfPriceNo;
	}

	public String getVoucherNo() {
		return VoucherNo;
	}

	public void setVoucherNo(String VoucherNo) {
		this.VoucherNo = VoucherNo;
	}

	public String getFenPayNeed() {
		return FenPayNeed;
	}

	public void setFenPayNeed(String FenPayNeed) {
		this.FenPayNeed = FenPayNeed;
	}

	public String getFlmID() {
		return flmID;
	}

	public void setFlmID(String flmID) {
		this.flmID = flmID;
	}

	public String getMustPayTip2() {
		return MustPayTip2;
	}

	public void setMustPayTip2(String MustPayTip2) {
		this.MustPayTip2 = MustPayTip2;
	}

	public String getHolidayPay() {
		return HolidayPay;
	}

	public void setHolidayPay(String HolidayPay) {
		this.HolidayPay = HolidayPay;
	}

	public String getNotCount() {
		return NotCount;
	}

	public void setNotCount(String NotCount) {
		this.NotCount = NotCount;
	}

	public String getBsfz() {
		return Bsfz;
	}

	public void setBsfz(String Bsfz) {
		this.Bsfz = Bsfz;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this bean.
	 */
	public ArrayList<WeekInfo> getWeeks() {
		return weeks;
	}

	/**
	 * Keeps the caller's list reference rather than a copy; later changes by the caller are seen
	 * here, and passing null clears the rows.
	 */
	public void setWeeks(ArrayList<WeekInfo> weeks) {
		this.weeks = weeks;
	}

}
