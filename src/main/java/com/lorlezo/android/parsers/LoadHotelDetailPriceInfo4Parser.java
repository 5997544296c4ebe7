/*
 * Deserializes a JSON array reply into a list of price info beans with Gson, using the TypeToken
 * subclass to supply the element type.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.LoadHotelDetailPriceInfo4Bean;
import com.lorlezo.android.webservice.Parser;

import java.util.ArrayList;

public class LoadHotelDetailPriceInfo4Parser extends Parser {

	private ArrayList<LoadHotelDetailPriceInfo4Bean> hotelPriceInfoList;

	@Override
	public Object parse(String result) {
		Gson gson = new Gson();
		// An empty reply gives a null list, and malformed JSON makes Gson throw.
		hotelPriceInfoList = gson.fromJson(result,
				new LoadHotelDetailPriceInfo4Parser$1(this).getType());
		return this;
	}

	public ArrayList<LoadHotelDetailPriceInfo4Bean> getHotelPriceInfoList() {
		return hotelPriceInfoList;
	}

}
