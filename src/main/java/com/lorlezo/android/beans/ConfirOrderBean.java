package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * The order being put together from the hotel detail screen and handed on to the order screens.
 */
public class ConfirOrderBean implements Serializable {

	private String HotelID;
	private String HotelName;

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

}
