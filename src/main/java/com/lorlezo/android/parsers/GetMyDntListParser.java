/*
 * Parses a topic-list response through a new handler on each call, keeping the topics and the
 * Count text that the handler writes back into count.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.GetMyDntListBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class GetMyDntListParser extends Parser {
	private ArrayList<GetMyDntListBean> dnts;
	/**
	 * Package-private so the handler can assign it; parse never resets it, so a response without
	 * Count leaves the earlier value.
	 */
	String count;

	@Override
	public Object parse(String content) throws IOException,
			XmlPullParserException {
		GetMyDntListParser$GetCommentDntListParser commentDntListParser = new GetMyDntListParser$GetCommentDntListParser(this);
		commentDntListParser.setInput(content);
		commentDntListParser.parse();
		dnts = commentDntListParser.getDnts();
		return this;

	}

	public ArrayList<GetMyDntListBean> getDnts() {
		return dnts;
	}

	public String getCount() {
		return count;
	}

}
