/*
 * Splits a JSON object reply into a total count and one page of SnsMemberFocusBean rows. parse
 * reads the object with JsonParser, takes Count as an int, and then has Gson convert the List
 * array.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlezo.android.beans.SnsMemberFocusBean;
import com.lorlezo.android.webservice.Parser;

import java.util.ArrayList;

/**
 * One page of a following or followers list: {"Count": all rows, "List": [the page's rows]}.
 */
public class AppMemberGetMyFocusListParser extends Parser {

	private ArrayList<SnsMemberFocusBean> snsMemberFocuses;
	private int snsMemberFocusesCounts;

	@Override
	public Object parse(String content) {
		JsonObject json = new JsonParser().parse(content).getAsJsonObject();
		// A missing Count makes get return null, so getAsInt throws before the list is read.
		snsMemberFocusesCounts = json.get("Count").getAsInt();
		// The TypeToken subclass keeps the generic element type at runtime, so Gson builds
		// SnsMemberFocusBean objects rather than plain maps.
		snsMemberFocuses = new Gson().fromJson(json.get("List"), new AppMemberGetMyFocusListParser$1(this).getType());
		return this;
	}

	public ArrayList<SnsMemberFocusBean> getSnsMemberFocuses() {
		return snsMemberFocuses;
	}

	public int getSnsMemberFocusesCounts() {
		return snsMemberFocusesCounts;
	}

}
