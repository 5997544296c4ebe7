/*
 * Turns an XML reply into a list of AppFunBean objects. parse builds a fresh GetAppFunParser,
 * gives it the text and runs it, and the start-tag callback fills the open bean from its Text and
 * Value children. The end-tag callback closes that bean and appends it.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.AppFunBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the AppFun reply: one AppFunBean per HotelModel.AppFun element.
 */
public class AppFunParser extends Parser {

	private ArrayList<AppFunBean> beans;

	static class GetAppFunParser extends XmlParser {

		ArrayList<AppFunBean> beans = new ArrayList<AppFunBean>();
		AppFunBean current = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		@Override
		public void onStartTag() {
			if (tagName.equals("HotelModel.AppFun")) {
				current = new AppFunBean();
			} else if (current != null) {
				if (tagName.equals("Text")) {
					current.setText(getText());
				} else if (tagName.equals("Value")) {
					current.setValue(getText());
				}
			}
		}

		@Override
		public void onEndTag() {
			if (tagName.equals("HotelModel.AppFun")) {
				beans.add(current);
				current = null;
			}
		}
	}

	@Override
	public Object parse(String content) throws IOException, XmlPullParserException {
		GetAppFunParser parser = new GetAppFunParser();
		parser.setInput(content);
		parser.parse();
		// The list is copied out only after the whole document has been read, so getBeans is null
		// before the first parse and a parse that throws keeps the previous list.
		beans = parser.beans;
		return this;
	}

	public ArrayList<AppFunBean> getBeans() {
		return beans;
	}
}
