package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Reply of MyCommonUserAdd: "OK" when the guest was added. toString returns the raw text.
 */
public class AddFavoriteContactParser extends Parser {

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
