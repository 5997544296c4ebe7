package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Reply of SetOrderUserInfo: "ok" (any case) or another text. toString returns the raw text.
 */
public class SetOrderUserInfoParser extends Parser {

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
