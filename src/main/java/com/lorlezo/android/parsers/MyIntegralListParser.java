/*
 * Splits the response into a leading remaining-integral value and a JSON array that Gson decodes
 * into MyIntegralBean objects. Both are stored and read back through the getters.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.MyIntegralBean;
import com.lorlezo.android.webservice.Parser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyIntegralListParser extends Parser {

	private ArrayList<MyIntegralBean> integrals;
	private String remainIntegral;
	
	@Override
	public Object parse(String responseStr) {
		// For "350|[...]", remainIntegral is "350" and the JSON text starts at the first '['. If
		// either delimiter is absent, substring throws.
		remainIntegral = responseStr.substring(0, responseStr.indexOf("|"));
		Gson g = new Gson();
		Type type = new TypeToken<ArrayList<MyIntegralBean>>() {}.getType();
		integrals = g.fromJson(responseStr.substring(responseStr.indexOf("[")), type);
		return this;
	}

	public ArrayList<MyIntegralBean> getIntegrals() {
		return integrals;
	}

	public String getRemainIntegral() {
		return remainIntegral;
	}
	
}
