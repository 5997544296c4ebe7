/*
 * Holds one room type as read from JSON: its description fields, two prices as text, a bookable
 * flag, its tags and its price plans. The mapping uses the field names as keys, so renaming a
 * field leaves that value at its default instead of filled.
 */
package com.lorlezo.android.beans;

import java.util.ArrayList;

/**
 * A room type of a hotel with its price plans, one element of the JSON array that
 * LoadHotelDetailPriceInfo4 answers (keys are the field names).
 */
public class LoadHotelDetailPriceInfo4Bean {
	private String RoomType;
	private String RoomTypeName;
	/**
	 * Area, BED_TYPE, BED_WIDTH and NETWORK are free text kept as given; none is parsed here.
	 */
	private String Area;
	private String BED_TYPE;
	private String BED_WIDTH;
	private String Desc;
	private String NETWORK;
	private String Pic;
	/**
	 * Member price.
	 */
	private String MyPrice;
	/**
	 * Rack price (门市价), shown struck through.
	 */
	private String PriceList;
	/**
	 * This flag covers the whole room type; each plan in AddPriceList carries its own CanBook, so
	 * the two can differ.
	 */
	private boolean CanBook;
	/**
	 * A key absent from the JSON leaves this list null rather than empty, so check before
	 * iterating; the same holds for AddPriceList.
	 */
	private ArrayList<HotelTagsCustomLinkBean> RoomTags;
	/**
	 * The price plans listed under the room type.
	 */
	private ArrayList<HotelAddPriceBean> AddPriceList;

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

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getBED_TYPE() {
		return BED_TYPE;
	}

	public void setBED_TYPE(String bED_TYPE) {
		BED_TYPE = bED_TYPE;
	}

	public String getBED_WIDTH() {
		return BED_WIDTH;
	}

	public void setBED_WIDTH(String bED_WIDTH) {
		BED_WIDTH = bED_WIDTH;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getNETWORK() {
		return NETWORK;
	}

	public void setNETWORK(String nETWORK) {
		NETWORK = nETWORK;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public String getMyPrice() {
		return MyPrice;
	}

	public void setMyPrice(String myPrice) {
		MyPrice = myPrice;
	}

	public String getPriceList() {
		return PriceList;
	}

	public void setPriceList(String priceList) {
		PriceList = priceList;
	}

	public boolean isCanBook() {
		return CanBook;
	}

	public void setCanBook(boolean canBook) {
		CanBook = canBook;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this bean.
	 */
	public ArrayList<HotelTagsCustomLinkBean> getRoomTags() {
		return RoomTags;
	}

	public void setRoomTags(ArrayList<HotelTagsCustomLinkBean> roomTags) {
		RoomTags = roomTags;
	}

	public ArrayList<HotelAddPriceBean> getAddPriceList() {
		return AddPriceList;
	}

	public void setAddPriceList(ArrayList<HotelAddPriceBean> addPriceList) {
		AddPriceList = addPriceList;
	}
}
