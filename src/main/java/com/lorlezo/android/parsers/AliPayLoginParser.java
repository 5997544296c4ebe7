package com.lorlezo.android.parsers;

import com.lorlezo.android.webservice.Parser;

/**
 * Reads the AliPayLogin reply: "ok|" and the Alipay user id when the server took the auth code;
 * toString returns the reply as it came.
 */
public class AliPayLoginParser extends Parser {

	private String content;
	private String userId;

	@Override
	public Object parse(String result) {
		this.content = result;
		String[] parts = result.split("\\|");
		if (parts.length > 1) {
			userId = parts[1];
		}
		return this;
	}

	public boolean isOk() {
		return content != null && content.toLowerCase().startsWith("ok") && userId != null;
	}

	public String getUserId() {
		return userId;
	}

	@Override
	public String toString() {
		return content;
	}
}
