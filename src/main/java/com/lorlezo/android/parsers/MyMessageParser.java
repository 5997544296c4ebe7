/*
 * Builds a list of MyMessageBean from an XML response. The nested GetMyMessageParser checks
 * tagName in its start and end hooks. It opens a bean at each MessageModel.MyMessage element,
 * fills it from the PSM_ child tags, and appends it when that element closes. The outer parse
 * feeds the response in with setInput, runs parse and keeps the resulting list.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.MyMessageBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class MyMessageParser extends Parser {
	private ArrayList<MyMessageBean> myMessagelist;
	/**
	 * Static, so it holds the Count text from the latest response parsed by any instance. It is
	 * shared across all uses rather than kept per parse.
	 */
	public static String count="";
	
	static class GetMyMessageParser extends XmlParser {
		ArrayList<MyMessageBean> myMessages = new ArrayList<MyMessageBean>();
		/**
		 * PSM_ field tags call setters on this reference, so they must appear inside a
		 * MessageModel.MyMessage element.
		 */
		MyMessageBean currentMessage = null;
		public void onStartDocument() {
		}

		public void onEndDocument() {
		}

		public ArrayList<MyMessageBean> getMyMessagelist() {
			return myMessages;
		}

		@SuppressWarnings("deprecation")
		public void onStartTag() {
			if(tagName.equals("Count")){
				count = getText();
			}
			if (tagName.equals("MessageModel.MyMessage")) {
				currentMessage = new MyMessageBean();
			} else if (tagName.equals("PSM_ID")) {
				currentMessage.setPSM_ID(getText());
			} else if (tagName.equals("PSM_TITLE")) {
				currentMessage.setPSM_TITLE(getText());
			}else if (tagName.equals("PSM_IS_XM")) {
				currentMessage.setPSM_IS_XM(getText());
			}else if (tagName.equals("PSM_CREATE_DATE")) {
				currentMessage.setPSM_CREATE_DATE(getText());
			}
		}

		public void onEndTag() {

			if (tagName.equals("MessageModel.MyMessage")) {
				myMessages.add(currentMessage);
			}

		}

	}

	@Override
	public Object parse(String responseStr) throws IOException,
			XmlPullParserException {
		GetMyMessageParser parser = new GetMyMessageParser();
		parser.setInput(responseStr);
		parser.parse();
		myMessagelist = parser.getMyMessagelist();
		return this;
	}

	public ArrayList<MyMessageBean> getMyMessagelist() {
		return myMessagelist;
	}

}
