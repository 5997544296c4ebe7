package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Answer of AppSnsDetail; the detail screen only tells it apart from its other results.
 */
public class AppSnsDetailParser extends Parser {

	@Override
	public Object parse(String content) {
		return this;
	}

}
