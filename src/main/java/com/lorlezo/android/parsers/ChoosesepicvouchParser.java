/*
 * Wraps the SelfPriceList XML handler behind Parser: parse runs a fresh handler over the content
 * and keeps its list, and getSelectListItem returns it, null before any parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.SelectListItem;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class ChoosesepicvouchParser extends Parser {

	private ArrayList<SelectListItem> selectListItems;

	@Override
	public Object parse(String content) throws IOException,
			XmlPullParserException {

		// A new handler on each call keeps items from an earlier response out of this list.
		ChoosesepicvouchParser$GetChoosesepicVouch chooseVouch = new ChoosesepicvouchParser$GetChoosesepicVouch();
		chooseVouch.setInput(content);
		chooseVouch.parse();
		selectListItems = chooseVouch.getSelectListItem();
		return this;
	}

	public ArrayList<SelectListItem> getSelectListItem() {
		return selectListItems;
	}
}
