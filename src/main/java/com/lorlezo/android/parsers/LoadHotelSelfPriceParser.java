/*
 * Parses room price XML through its HotelSelfPriceP callback parser and keeps the list of rooms,
 * each of which carries its own day details.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.LoadHotelSelfPriceBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class LoadHotelSelfPriceParser extends Parser {

	private ArrayList<LoadHotelSelfPriceBean> selfPriceList;

	public ArrayList<LoadHotelSelfPriceBean> getSelfPriceList() {
		return selfPriceList;
	}

	@Override
	public Object parse(String result) throws IOException,
			XmlPullParserException {
		LoadHotelSelfPriceParser$HotelSelfPriceP selfParser = new LoadHotelSelfPriceParser$HotelSelfPriceP(this);
		selfParser.setInput(result);
		selfParser.parse();
		// Copies out the room list before returning itself. getSelfPriceList is null before parse.
		selfPriceList = selfParser.getSelfPriceList();
		return this;
	}

}
