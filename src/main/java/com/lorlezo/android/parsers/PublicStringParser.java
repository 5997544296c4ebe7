package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Hands the reply back as the plain String, so screens receive it as a String result.
 */
public class PublicStringParser extends Parser {

	@Override
	public Object parse(String content) {
		return content;
	}

}
