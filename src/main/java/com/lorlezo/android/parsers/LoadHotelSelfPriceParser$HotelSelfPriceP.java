/*
 * Reads room price XML in two levels. A HotelSelfPrice.P start creates the current room bean, and
 * BookStatus, RoomID and RoomName fill it. Each HotelSelfPrice.PDetail inside a room creates a
 * detail bean, which Date, ListPrice, Status and VoucherPrice fill and which is appended to
 * details at its end tag. When the room's end tag arrives, the gathered details become its
 * PDetailS and the room joins selfPriceList.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelSelfPricePDetailBean;
import com.lorlezo.android.beans.LoadHotelSelfPriceBean;

import java.util.ArrayList;

class LoadHotelSelfPriceParser$HotelSelfPriceP extends XmlParser {
	final LoadHotelSelfPriceParser parser;
	ArrayList<LoadHotelSelfPriceBean> selfPriceList = new ArrayList<LoadHotelSelfPriceBean>();
	LoadHotelSelfPriceBean currentPrice = null;

	/**
	 * Holds the day details of the room being read. Details closed before any room start are
	 * attached to the next room that closes.
	 */
	ArrayList<HotelSelfPricePDetailBean> details = new ArrayList<HotelSelfPricePDetailBean>();
	HotelSelfPricePDetailBean currentDetail = null;

	LoadHotelSelfPriceParser$HotelSelfPriceP(LoadHotelSelfPriceParser parser) {
		this.parser = parser;
	}

	@Override
	public void onStartTag() {
		if (tagName.equals("HotelSelfPrice.P")) {
			currentPrice = new LoadHotelSelfPriceBean();
		}
		if (tagName.equals("BookStatus")) {
			currentPrice.setBookStatus(getText());
		}
		if (tagName.equals("RoomID")) {
			currentPrice.setRoomID(getText());
		}
		if (tagName.equals("RoomName")) {
			currentPrice.setRoomName(getText());
		}
		if (tagName.equals("PDetailS")) {

		}
		// currentDetail starts out null, so Date, ListPrice, Status and VoucherPrice must come
		// inside a HotelSelfPrice.PDetail element.
		if (tagName.equals("HotelSelfPrice.PDetail")) {
			currentDetail = new HotelSelfPricePDetailBean();
		}
		if (tagName.equals("Date")) {
			currentDetail.setDate(getText());
		}
		if (tagName.equals("ListPrice")) {
			currentDetail.setListPrice(getText());
		}
		if (tagName.equals("Status")) {
			currentDetail.setStatus(getText());
		}
		if (tagName.equals("VoucherPrice")) {
			currentDetail.setVoucherPrice(getText());
		}
	}

	@Override
	public void onEndTag() {
		if (tagName.equals("HotelSelfPrice.PDetail")) {
			details.add(currentDetail);
			currentDetail = null;
		}
		if (tagName.equals("HotelSelfPrice.P")) {
			currentPrice.setPDetailS(details);
			// each room keeps its own detail list
			details = new ArrayList<HotelSelfPricePDetailBean>();
			selfPriceList.add(currentPrice);
			currentPrice = null;
		}

	}

	@Override
	public void onStartDocument() {
	}

	@Override
	public void onEndDocument() {

	}

	public ArrayList<LoadHotelSelfPriceBean> getSelfPriceList() {
		return selfPriceList;
	}

}
