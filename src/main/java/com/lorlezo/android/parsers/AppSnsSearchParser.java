/*
 * Splits a JSON object reply into the search's total post count and the current page of
 * SnsContentBean posts. JsonParser supplies Count, and Gson decodes List.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.webservice.Parser;

import java.util.ArrayList;

/**
 * One page of posts: {"Count": all posts of the search, "List": [the page's posts]}.
 */
public class AppSnsSearchParser extends Parser {

	private ArrayList<SnsContentBean> snsContents;
	private int snsContentsCounts;

	@Override
	public Object parse(String content) {
		JsonObject json = new JsonParser().parse(content).getAsJsonObject();
		// With no Count member, get returns null and getAsInt throws before the page is decoded.
		snsContentsCounts = json.get("Count").getAsInt();
		// The element type comes from AppSnsSearchParser$1, because a plain ArrayList class would
		// lose the bean type and Gson would return maps.
		snsContents = new Gson().fromJson(json.get("List"), new AppSnsSearchParser$1(this).getType());
		return this;
	}

	public ArrayList<SnsContentBean> getSnsContents() {
		return snsContents;
	}

	public int getSnsContentsCounts() {
		return snsContentsCounts;
	}

}
