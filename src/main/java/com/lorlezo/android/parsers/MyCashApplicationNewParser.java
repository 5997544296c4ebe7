/*
 * Keeps the reply string without parsing it. toString returns it unchanged, or null if parse has
 * not run.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class MyCashApplicationNewParser extends Parser {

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
