package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

public class RegisterParser extends Parser {

	private String content;

	/**
	 * A reply "OK|<member id>" (registered and logged in, as Login answers) comes back as that
	 * String; any other reply is kept unchanged and comes back as this parser (toString).
	 */
	@Override
	public Object parse(String result) {
		this.content = result;
		return result.matches("[oO][kK]\\|.*") ? result : this;
	}

	@Override
	public String toString() {
		return content;
	}

}
