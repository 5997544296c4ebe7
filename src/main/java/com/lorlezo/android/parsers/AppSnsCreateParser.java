package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Keeps the AppSnsCreate answer as it came; the screen compares toString() with "OK".
 */
public class AppSnsCreateParser extends Parser {

	private String result;

	@Override
	public Object parse(String content) {
		result = content;
		return this;
	}

	@Override
	public String toString() {
		return result;
	}

}
