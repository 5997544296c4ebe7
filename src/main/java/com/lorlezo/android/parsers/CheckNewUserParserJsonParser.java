package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Reply of CheckNewUser for one ID card number: "ok" when the card may book a first stay, else a
 * message. toString returns the raw text.
 */
public class CheckNewUserParserJsonParser extends Parser {

	private String content;

	@Override
	public Object parse(String result) {
		this.content = result;
		return this;
	}

	@Override
	public String toString() {
		return content;
	}
}
