/*
 * Holds one room's id, name and booking status with a list of per-date prices, all set from
 * outside with no checks.
 */
package com.lorlezo.android.beans;

import java.util.ArrayList;

/**
 * A room of the night offer (LoadHotelSelfPrice), from a HotelSelfPrice.P element, with its
 * prices per date.
 */
public class LoadHotelSelfPriceBean {
	private String BookStatus;
	private String RoomID;
	private String RoomName;
	/**
	 * One entry per date; it stays null until setPDetailS is called, and the getter hands out this
	 * list itself.
	 */
	private ArrayList<HotelSelfPricePDetailBean> PDetailS;

	public String getBookStatus() {
		return BookStatus;
	}

	public void setBookStatus(String bookStatus) {
		BookStatus = bookStatus;
	}

	public String getRoomID() {
		return RoomID;
	}

	public void setRoomID(String roomID) {
		RoomID = roomID;
	}

	public String getRoomName() {
		return RoomName;
	}

	public void setRoomName(String roomName) {
		RoomName = roomName;
	}

	public ArrayList<HotelSelfPricePDetailBean> getPDetailS() {
		return PDetailS;
	}

	public void setPDetailS(ArrayList<HotelSelfPricePDetailBean> pDetailS) {
		PDetailS = pDetailS;
	}
}
