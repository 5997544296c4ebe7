/*
 * Captures the generic type ArrayList of LoadHotelDetailPriceInfo4Bean so that Gson can build the
 * list with the right element class despite erasure.
 */
package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.LoadHotelDetailPriceInfo4Bean;

import java.util.ArrayList;

class LoadHotelDetailPriceInfo4Parser$1 extends
		TypeToken<ArrayList<LoadHotelDetailPriceInfo4Bean>> {

	final LoadHotelDetailPriceInfo4Parser parser;

	LoadHotelDetailPriceInfo4Parser$1(LoadHotelDetailPriceInfo4Parser parser) {
		this.parser = parser;
	}

}
