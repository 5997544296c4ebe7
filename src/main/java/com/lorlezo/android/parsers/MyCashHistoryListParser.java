/*
 * Splits the response into a leading remaining-cash value and a JSON array that Gson decodes into
 * MyCashHistoryBean objects. parse returns itself, and callers read both results through the
 * getters.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.MyCashHistoryBean;
import com.lorlezo.android.webservice.Parser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyCashHistoryListParser extends Parser {
	
	private ArrayList<MyCashHistoryBean> cashHistoryBeans;
	private String remainCash;

	@Override
	public Object parse(String responseStr) {
		// For "88.00|[{...}]", remainCash becomes "88.00" and the JSON is read from the first '['.
		// A missing '|' or '[' makes indexOf return -1, and substring then throws.
		remainCash = responseStr.substring(0, responseStr.indexOf("|"));
		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<MyCashHistoryBean>>() {}.getType();
		cashHistoryBeans = gson.fromJson(responseStr.substring(responseStr.indexOf("[")), type);
		return this;
	}
	
	public ArrayList<MyCashHistoryBean> getCashHistoryBeans() {
		return cashHistoryBeans;
	}

	public String getRemainCash() {
		return remainCash;
	}

}
