/*
 * Keeps the response string as the comment text and returns it unchanged from toString; it is null
 * before parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class HotelCommentParser extends Parser {
	private String comment;

	@Override
	public Object parse(String content) {

		comment = content;

		return this;
	}

	@Override
	public String toString() {
		return comment;
	}

}
