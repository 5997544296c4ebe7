package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Reply of SetHotelVoucher: "ok" (any case) or a message to show. toString returns the raw text.
 */
public class SetHotelVoucherParser extends Parser {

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
