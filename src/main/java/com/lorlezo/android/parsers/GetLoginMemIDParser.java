/*
 * Treats the whole response string as the member ID, unparsed; getMemberID returns null before
 * parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class GetLoginMemIDParser extends Parser {

	private String memberID;

	@Override
	public Object parse(String content) {

		memberID = content;

		return this;
	}

	public String getMemberID() {
		return memberID;
	}

}
