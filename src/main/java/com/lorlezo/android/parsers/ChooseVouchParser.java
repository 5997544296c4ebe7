/*
 * Adapts the voucher XML handler to Parser: parse feeds the content string to a new handler, runs
 * it, and keeps its item list for getSelectListItem.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.SelectListItem;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class ChooseVouchParser extends Parser {

	/**
	 * Null until parse has run.
	 */
	private ArrayList<SelectListItem> selectListItems;

	@Override
	public Object parse(String content) throws IOException,
			XmlPullParserException {

		ChooseVouchParser$GetChooseVouch chooseVouch = new ChooseVouchParser$GetChooseVouch();
		chooseVouch.setInput(content);
		chooseVouch.parse();
		selectListItems = chooseVouch.getSelectListItem();
		return this;
	}

	public ArrayList<SelectListItem> getSelectListItem() {
		return selectListItems;
	}
}
