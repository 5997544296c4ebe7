/*
 * Holds one stay awaiting review as six strings: hotel name and id, check-in and check-out dates,
 * order id and room type name.
 */
package com.lorlezo.android.beans;

/**
 * One stay waiting for a review, as LoadHotelCommentListParser reads it from a HotelModel.HotelComment
 * element.
 */
public class HotelCommentBean {
	private String MIH_HOTEL_NAME;
	/**
	 * Dates are stored as given with no format check; ordering them as text is right only when
	 * both use the same zero-padded layout, so parse before comparing.
	 */
	private String MIH_IN_DATE;
	private String MIH_OUT_DATE;
	private String MIH_ORDER_ID;
	private String MIH_HOTEL_ID;
	private String MIH_ROOM_TYPE_NAME;

	public String getMIH_HOTEL_NAME() {
		return MIH_HOTEL_NAME;
	}

	/**
	 * Each setter's parameter shares its field's name, so the this. prefix is what writes the
	 * field.
	 */
	public void setMIH_HOTEL_NAME(String MIH_HOTEL_NAME) {
		this.MIH_HOTEL_NAME = MIH_HOTEL_NAME;
	}

	public String getMIH_IN_DATE() {
		return MIH_IN_DATE;
	}

	public void setMIH_IN_DATE(String MIH_IN_DATE) {
		this.MIH_IN_DATE = MIH_IN_DATE;
	}

	public String getMIH_OUT_DATE() {
		return MIH_OUT_DATE;
	}

	public void setMIH_OUT_DATE(String MIH_OUT_DATE) {
		this.MIH_OUT_DATE = MIH_OUT_DATE;
	}

	public String getMIH_ORDER_ID() {
		return MIH_ORDER_ID;
	}

	public void setMIH_ORDER_ID(String MIH_ORDER_ID) {
		this.MIH_ORDER_ID = MIH_ORDER_ID;
	}

	public String getMIH_HOTEL_ID() {
		return MIH_HOTEL_ID;
	}

	public void setMIH_HOTEL_ID(String MIH_HOTEL_ID) {
		this.MIH_HOTEL_ID = MIH_HOTEL_ID;
	}

	public String getMIH_ROOM_TYPE_NAME() {
		return MIH_ROOM_TYPE_NAME;
	}

	public void setMIH_ROOM_TYPE_NAME(String MIH_ROOM_TYPE_NAME) {
		this.MIH_ROOM_TYPE_NAME = MIH_ROOM_TYPE_NAME;
	}
}
