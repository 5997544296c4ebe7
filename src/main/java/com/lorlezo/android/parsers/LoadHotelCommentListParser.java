/*
 * Runs GetCommentParser over the XML reply and keeps its comment list. After a parse that finds no
 * comment elements, that list is empty, not null.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelCommentBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class LoadHotelCommentListParser extends Parser {
	private ArrayList<HotelCommentBean> comments;

	@Override
	public Object parse(String result) throws IOException,
			XmlPullParserException {
		LoadHotelCommentListParser$GetCommentParser parser = new LoadHotelCommentListParser$GetCommentParser(this);
		parser.setInput(result);
		parser.parse();
		comments = parser.getComments();
		// Returns itself. getComments is null only before parse has run.
		return this;
	}

	public ArrayList<HotelCommentBean> getComments() {
		return comments;
	}
}
