/*
 * Deserializes a JSON array of select list items with Gson. An empty reply leaves items null, and
 * malformed JSON throws.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.SelectListItem;
import com.lorlezo.android.webservice.Parser;

import java.util.ArrayList;

public class LoadSelfPrice2Parser extends Parser {

	private ArrayList<SelectListItem> items;

	@Override
	public Object parse(String result) {

		Gson gson = new Gson();
		items = gson.fromJson(result, new LoadSelfPrice2Parser$1(this).getType());
		return this;
	}

	public ArrayList<SelectListItem> getItems() {
		return items;
	}

}
