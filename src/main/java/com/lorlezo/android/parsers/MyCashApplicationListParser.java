/*
 * Deserializes a JSON object reply into one MyCashApplicationFullBean with Gson, exposed by
 * getMyCashApplicationBeans. An empty reply leaves it null.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.MyCashApplicationFullBean;
import com.lorlezo.android.webservice.Parser;

public class MyCashApplicationListParser extends Parser {

	private MyCashApplicationFullBean cashApplication;

	@Override
	public Object parse(String result) {
		Gson gson = new Gson();
		cashApplication = gson.fromJson(result,
				new MyCashApplicationListParser$1(this).getType());
		return this;
	}

	public MyCashApplicationFullBean getMyCashApplicationBeans() {
		return cashApplication;
	}

}
