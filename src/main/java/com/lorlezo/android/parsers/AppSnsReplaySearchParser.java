/*
 * Splits a JSON object reply into the total reply count and the current page of SnsReplayBean
 * entries. The JsonParser tree gives Count, and Gson converts the List array.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlezo.android.beans.SnsReplayBean;
import com.lorlezo.android.webservice.Parser;

import java.util.ArrayList;

/**
 * One page of a post's replies: {"Count": all replies, "List": [the page's replies]}.
 */
public class AppSnsReplaySearchParser extends Parser {

	private ArrayList<SnsReplayBean> snsReplays;
	private int snsReplaysCounts;

	@Override
	public Object parse(String content) {
		JsonObject json = new JsonParser().parse(content).getAsJsonObject();
		// If Count is absent, get returns null and getAsInt throws, leaving both fields unchanged.
		snsReplaysCounts = json.get("Count").getAsInt();
		// AppSnsReplaySearchParser$1 carries ArrayList<SnsReplayBean> as a runtime type, which
		// Gson needs to build beans instead of maps.
		snsReplays = new Gson().fromJson(json.get("List"), new AppSnsReplaySearchParser$1(this).getType());
		return this;
	}

	public ArrayList<SnsReplayBean> getSnsReplays() {
		return snsReplays;
	}

	public int getSnsReplaysCounts() {
		return snsReplaysCounts;
	}

}
