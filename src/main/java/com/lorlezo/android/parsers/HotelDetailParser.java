/*
 * Runs the HotelData callback parser over an XML string and keeps the single hotel bean that
 * parser writes into detailBean.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelDetailBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class HotelDetailParser extends Parser {
	HotelDetailBean detailBean;

	@Override
	public Object parse(String ret) throws IOException, XmlPullParserException {
		HotelDetailParser$HotelData hData = new HotelDetailParser$HotelData(this);
		hData.setInput(ret);
		hData.parse();
		// Returns itself, so callers read getDetailBean, which stays null if no
		// HotelModel.HotelData tag was seen.
		return this;
	}

	public HotelDetailBean getDetailBean() {
		return detailBean;
	}
}
