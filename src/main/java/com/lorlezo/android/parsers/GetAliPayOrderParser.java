package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Reply of GetAliPayOrder2: "ok" followed by the signed order string. toString returns the raw text.
 */
public class GetAliPayOrderParser extends Parser {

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
