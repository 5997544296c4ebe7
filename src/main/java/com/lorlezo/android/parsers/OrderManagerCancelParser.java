/*
 * Stores the raw cancel response without parsing and returns it from toString.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class OrderManagerCancelParser extends Parser {

	private String cancelResult;

	@Override
	public Object parse(String responseStr) {
		cancelResult = responseStr;
		return this;
	}

	@Override
	public String toString() {
		return cancelResult;
	}

}
