/*
 * Collects MemberModel.Member elements from an XML response into MyPodinBean objects through the
 * nested GetMyPodinParser. On the member start tag it opens a bean, then copies the PM_EMAIL,
 * PM_MOBILE, PM_NAME and PM_ID text into it. On the member end tag it appends the bean and clears
 * the slot. parse returns itself so the list can be read via getMypodnBeanlist.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.MyPodinBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class MyPodinParser extends Parser {

	private ArrayList<MyPodinBean> podinList;

	static class GetMyPodinParser extends XmlParser {

		ArrayList<MyPodinBean> members = new ArrayList<MyPodinBean>();
		MyPodinBean currentMember = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		public ArrayList<MyPodinBean> getMypodnBeanlist() {
			return members;
		}

		public void onStartTag() {
			// These are independent ifs rather than an else-if chain. Each compares against a
			// different name, so at most one branch runs for any tag.
			if (tagName.equals("MemberModel.Member")) {
				currentMember = new MyPodinBean();
			}  if (tagName.equals("PM_EMAIL")) {
				currentMember.setPM_EMAIL(getText());
			} if (tagName.equals("PM_MOBILE")) {
				currentMember.setPM_MOBILE(getText());
			} if (tagName.equals("PM_NAME")) {
				currentMember.setPM_NAME(getText());
			} if (tagName.equals("PM_ID")) {
				currentMember.setPM_ID(getText());
			}
		}

		public void onEndTag() {
			if (tagName.equals("MemberModel.Member")) {
				members.add(currentMember);
				currentMember = null;
			}
		}
	}

	@Override
	public Object parse(String responseStr) throws IOException,
			XmlPullParserException {
		GetMyPodinParser parser = new GetMyPodinParser();
		parser.setInput(responseStr);
		parser.parse();
		podinList = parser.getMypodnBeanlist();
		return this;
	}

	public ArrayList<MyPodinBean> getMypodnBeanlist() {
		return podinList;
	}
}
