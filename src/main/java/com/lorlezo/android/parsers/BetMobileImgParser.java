package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class BetMobileImgParser extends Parser {

	private String content;

	@Override
	public Object parse(String result) {
		// The raw response is kept unchanged and returned by toString.
		this.content = result;
		return this;
	}

	@Override
	public String toString() {
		return content;
	}

}
