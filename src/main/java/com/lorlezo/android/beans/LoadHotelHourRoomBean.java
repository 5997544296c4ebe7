package com.lorlezo.android.beans;

/**
 * The hour room of a hotel, as LoadHotelHourRoomParser reads it from a HotelHourRoomInfo element.
 */
public class LoadHotelHourRoomBean {
	/**
	 * Price as integer text.
	 */
	private String Pirce;
	/**
	 * "true" when the room is full.
	 */
	private String IsFull;
	private String HR_ROOM_NO;

	public String getPirce() {
		return Pirce;
	}

	public void setPirce(String pirce) {
		Pirce = pirce;
	}

	public String getIsFull() {
		return IsFull;
	}

	public void setIsFull(String isFull) {
		IsFull = isFull;
	}

	public String getHR_ROOM_NO() {
		return HR_ROOM_NO;
	}

	public void setHR_ROOM_NO(String hR_ROOM_NO) {
		HR_ROOM_NO = hR_ROOM_NO;
	}
}
