package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Reply of setVoucher: any reply refreshes the order entry. toString returns the raw text.
 */
public class SetVoucherParser extends Parser {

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
