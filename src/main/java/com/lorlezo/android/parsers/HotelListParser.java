/*
 * Parses a hotel list reply with HotelMListParser and keeps the hotels it builds along with the
 * Count text.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelListBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class HotelListParser extends Parser {
	/**
	 * Package-private so the callback parser can set it directly. It stays null if the reply has
	 * no Count element.
	 */
	String count;
	private ArrayList<HotelListBean> hotelList;

	public ArrayList<HotelListBean> getHotelList() {
		return hotelList;
	}

	@Override
	public Object parse(String result) throws IOException, XmlPullParserException {
		HotelListParser$HotelMListParser mListParser = new HotelListParser$HotelMListParser(this);
		mListParser.setInput(result);
		mListParser.parse();
		hotelList = mListParser.getHotelList();
		return this;
	}

	public String getCount() {
		return count;
	}
}
