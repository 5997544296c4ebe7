/*
 * Stores the raw reply without parsing it. getResult and toString both return that same string, or
 * null before parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class InitOrderDetaileByOrderParser extends Parser {

	private String result;

	@Override
	public Object parse(String result) {
		this.result = result;
		return this;
	}

	public String getResult() {
		return result;
	}
	
	@Override
	public String toString() {
		return result;
	}
}
