/*
 * Captures ArrayList of SelectListItem as a full generic type so that Gson keeps the element class
 * when deserializing.
 */
package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.SelectListItem;

import java.util.ArrayList;

class LoadSelfPrice2Parser$1 extends TypeToken<ArrayList<SelectListItem>> {

	final LoadSelfPrice2Parser parser;

	LoadSelfPrice2Parser$1(LoadSelfPrice2Parser parser) {
		this.parser = parser;
	}
}
