package com.lorlezo.android.parsers;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Pull-parser walk shared by the XML parsers. Subclasses see each element by its local name in
 * tagName and read a leaf element's text with getText().
 */
public abstract class XmlParser {

	private XmlPullParser pullParser;
	protected String tagName;

	public void setInput(String input) throws XmlPullParserException {
		pullParser = Xml.newPullParser();
		pullParser.setInput(new StringReader(input));
	}

	/**
	 * Walks the document once. A second call finds the document already ended and does nothing.
	 */
	public void parse() throws XmlPullParserException, IOException {
		int eventType = pullParser.getEventType();
		if (eventType == XmlPullParser.END_DOCUMENT) {
			return;
		}
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				onStartDocument();
				break;
			case XmlPullParser.START_TAG:
				tagName = pullParser.getName();
				onStartTag();
				break;
			case XmlPullParser.END_TAG:
				tagName = pullParser.getName();
				onEndTag();
				break;
			}
			eventType = pullParser.next();
		}
		onEndDocument();
	}

	/**
	 * Text of the current element; the parser moves to its end tag. Empty when the element holds
	 * no plain text.
	 */
	protected String getText() {
		try {
			return pullParser.nextText();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public abstract void onStartDocument();

	public abstract void onStartTag();

	public abstract void onEndTag();

	public abstract void onEndDocument();
}
