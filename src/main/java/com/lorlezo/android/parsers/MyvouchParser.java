/*
 * Reads voucher data from XML into MyvouchBean objects and keeps the Count element's text.
 * GetMyvouchParser creates a bean on each MemberModel.Voucher start tag and sets its PV_ fields
 * from the child tags. It appends the bean when that element ends. The outer parse runs it over
 * the response and stores the list for getMyvouchlist.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.MyvouchBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class MyvouchParser extends Parser {

	private ArrayList<MyvouchBean> vouchList;
	/**
	 * Static, so the latest Count read by any MyvouchParser is visible to all of them rather than
	 * tied to one parse.
	 */
	public static String count="";
	static class GetMyvouchParser extends XmlParser {

		ArrayList<MyvouchBean> vouchers = new ArrayList<MyvouchBean>();
		MyvouchBean currentVoucher = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		public ArrayList<MyvouchBean> getMyvouchlist() {
			return vouchers;
		}

		public void onStartTag() {
			// This is a separate if, outside the chain below, so Count is recorded independently
			// of the voucher tags.
			if(tagName.equals("Count")){
				count = getText();
			}
			if (tagName.equals("MemberModel.Voucher")) {
				currentVoucher = new MyvouchBean();
			} else if (tagName.equals("PV_NO")) {
				currentVoucher.setPV_NO(getText());
			} else if (tagName.equals("PV_TYPE")) {
				currentVoucher.setPV_TYPE(getText());
			}else if (tagName.equals("PV_USE_LIMIT")) {
				currentVoucher.setPV_USE_LIMIT(getText());
			}else if (tagName.equals("PV_START_DATE")) {
				currentVoucher.setPV_START_DATE(getText());
			}else if (tagName.equals("PV_END_DATE")) {
				currentVoucher.setPV_END_DATE(getText());
			}else if (tagName.equals("PV_AVAILABLE")) {
				currentVoucher.setPV_AVAILABLE(getText());
			}else if ("PV_REMARK".equals(tagName)) {
				currentVoucher.setPV_REMARK(getText());
			}else if("PV_MONEY".equals(tagName)){
				currentVoucher.setPV_MONEY(getText());
			}
		}

		public void onEndTag() {
			if (tagName.equals("MemberModel.Voucher")) {
				// currentVoucher is not reset here. It keeps pointing at the appended bean until
				// the next MemberModel.Voucher start tag replaces it.
				vouchers.add(currentVoucher);
			}
		}
	}

	@Override
	public Object parse(String responseStr) throws IOException,
			XmlPullParserException {
		GetMyvouchParser parser = new GetMyvouchParser();
		parser.setInput(responseStr);
		parser.parse();
		vouchList = parser.getMyvouchlist();
		return this;
	}

	public ArrayList<MyvouchBean> getMyvouchlist() {
		return vouchList;
	}

}
