/*
 * Parses hour room XML with its HotelSelfPriceP callback parser and keeps the list that parser
 * builds. The getter returns null until parse has run.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.LoadHotelHourRoomBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class LoadHotelHourRoomParser extends Parser {

	private ArrayList<LoadHotelHourRoomBean> selfPriceList;

	public ArrayList<LoadHotelHourRoomBean> getSelfPriceList() {
		return selfPriceList;
	}

	@Override
	public Object parse(String result) throws IOException,
			XmlPullParserException {
		LoadHotelHourRoomParser$HotelSelfPriceP selfParser = new LoadHotelHourRoomParser$HotelSelfPriceP(this);
		selfParser.setInput(result);
		selfParser.parse();
		selfPriceList = selfParser.getSelfPriceList();
		// Returns itself so the caller can read getSelfPriceList from the same object.
		return this;
	}

}
