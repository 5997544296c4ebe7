/*
 * Builds LoadHotelHourRoomBean entries from hour room XML. A HotelHourRoomInfo start tag creates
 * the current bean, and Pirce, IsFull and HR_ROOM_NO fill it. The end tag appends the bean to
 * selfPriceList and resets it to null. The field tags must sit inside a HotelHourRoomInfo element,
 * because currentPrice is null outside one.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.LoadHotelHourRoomBean;

import java.util.ArrayList;

class LoadHotelHourRoomParser$HotelSelfPriceP extends XmlParser {
	final LoadHotelHourRoomParser parser;
	ArrayList<LoadHotelHourRoomBean> selfPriceList = new ArrayList<LoadHotelHourRoomBean>();
	LoadHotelHourRoomBean currentPrice = null;

	LoadHotelHourRoomParser$HotelSelfPriceP(LoadHotelHourRoomParser parser) {
		this.parser = parser;
	}

	@Override
	public void onStartTag() {
		if (tagName.equals("HotelHourRoomInfo")) {
			currentPrice = new LoadHotelHourRoomBean();
		}
		if (tagName.equals("Pirce")) {
			currentPrice.setPirce(getText());
		}
		if (tagName.equals("IsFull")) {
			currentPrice.setIsFull(getText());
		}
		if (tagName.equals("HR_ROOM_NO")) {
			currentPrice.setHR_ROOM_NO(getText());
		}
	}

	@Override
	public void onEndTag() {
		if (tagName.equals("HotelHourRoomInfo")) {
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

	public ArrayList<LoadHotelHourRoomBean> getSelfPriceList() {
		return selfPriceList;
	}

}
