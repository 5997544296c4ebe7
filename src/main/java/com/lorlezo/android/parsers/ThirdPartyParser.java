package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Keeps the third-party login reply ("ok" on success); toString returns it, or null before parse
 * is called.
 */
public class ThirdPartyParser extends Parser {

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
