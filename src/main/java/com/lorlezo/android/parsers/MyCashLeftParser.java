/*
 * Keeps the whole response string, unparsed, as the cash-left value and returns it from toString.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class MyCashLeftParser extends Parser {
	
	private String cashLeft;

	@Override
	public Object parse(String responseStr) {
		cashLeft = responseStr;
		return this;
	}

	@Override
	public String toString() {
		return cashLeft;
	}

}
