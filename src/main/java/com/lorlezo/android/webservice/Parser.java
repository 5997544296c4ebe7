/*
 * Base for converters of service replies. parseSafely returns empty or 'ex'-prefixed replies
 * unchanged as strings, and otherwise returns parse's result, or null if parse throws.
 */
package com.lorlezo.android.webservice;

import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public abstract class Parser {
	abstract public Object parse(String input) throws IOException, XmlPullParserException;

	Object parseSafely(String input) {
		Object result = null;
		if (TextUtils.isEmpty(input) || input.toLowerCase().startsWith("ex")) {// 如果返回异常结果
			result = input;
		} else {
			try {
				result = parse(input);
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}
		return result;
	}
}
