/*
 * Collects HotelCommentBean objects from comment XML. A HotelModel.HotelComment start tag creates
 * the current comment, and the MIH_ field tags that follow fill it through an else-if chain. The
 * matching end tag appends the comment to comments and clears it. Field tags outside a comment
 * element would reach a null currentComment, so the input must nest them inside one.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelCommentBean;

import java.util.ArrayList;

class LoadHotelCommentListParser$GetCommentParser extends XmlParser {
	final LoadHotelCommentListParser parser;
	ArrayList<HotelCommentBean> comments = new ArrayList<HotelCommentBean>();
	HotelCommentBean currentComment = null;

	LoadHotelCommentListParser$GetCommentParser(LoadHotelCommentListParser parser) {
		this.parser = parser;
	}

	@Override
	public void onStartTag() {
		// The else keeps the container tag from also being tested against the field names.
		if (tagName.equals("HotelModel.HotelComment")) {
			currentComment = new HotelCommentBean();
		} else {

			if (tagName.equals("MIH_HOTEL_NAME")) {
				currentComment.setMIH_HOTEL_NAME(getText());
			} else if (tagName.equals("MIH_IN_DATE")) {
				currentComment.setMIH_IN_DATE(getText());
			} else if (tagName.equals("MIH_OUT_DATE")) {
				currentComment.setMIH_OUT_DATE(getText());
			} else if ("MIH_ORDER_ID".equals(tagName)) {
				currentComment.setMIH_ORDER_ID(getText());
			} else if ("MIH_HOTEL_ID".equals(tagName)) {
				currentComment.setMIH_HOTEL_ID(getText());
			} else if ("MIH_ROOM_TYPE_NAME".equals(tagName)) {
				currentComment.setMIH_ROOM_TYPE_NAME(getText());
			}

		}
	}

	@Override
	public void onEndTag() {
		if (tagName.equals("HotelModel.HotelComment")) {
			comments.add(currentComment);
			currentComment = null;
		}
	}

	@Override
	public void onStartDocument() {
	}

	@Override
	public void onEndDocument() {

	}

	public ArrayList<HotelCommentBean> getComments() {
		return comments;
	}

}
