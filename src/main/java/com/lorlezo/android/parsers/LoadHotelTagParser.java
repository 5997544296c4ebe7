/*
 * Parses custom link tag XML with CustomLinkTag and keeps the resulting list of tag beans for
 * getInfoList.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelTagsCustomLinkBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class LoadHotelTagParser extends Parser {
	private ArrayList<HotelTagsCustomLinkBean> infoList;
	public HotelTagsCustomLinkBean tagBean;

	public ArrayList<HotelTagsCustomLinkBean> getInfoList() {
		return infoList;
	}

	public HotelTagsCustomLinkBean getTagBean() {
		return tagBean;
	}

	@Override
	public Object parse(String ret) throws IOException, XmlPullParserException {
		LoadHotelTagParser$CustomLinkTag clTag = new LoadHotelTagParser$CustomLinkTag(this);
		clTag.setInput(ret);
		clTag.parse();
		// The list is taken from the callback parser after parse. So getInfoList is null before
		// this runs, and empty when the reply has no tag elements.
		infoList = clTag.getInfoList();
		return this;
	}
}
