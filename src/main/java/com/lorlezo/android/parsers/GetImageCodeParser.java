/*
 * Stores the response string unchanged and hands it back from toString; the result is null before
 * parse runs.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class GetImageCodeParser extends Parser {

	private String code;

	@Override
	public Object parse(String content) {

		code = content;

		return this;
	}

	@Override
	public String toString() {
		return code;
	}

}
