/*
 * Turns an XML order list into MyOrderManagerBean objects. GetOrdermanagerParser starts a bean on
 * each CardOrder start tag and copies each recognised child tag's text into the matching setter.
 * On the CardOrder end tag it appends the bean and clears the slot. The outer parse supplies the
 * response via setInput, runs the nested parser and keeps its list for getMyordermanagerlist.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.MyOrderManagerBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class MyOrdermanagerParser extends Parser {
	private ArrayList<MyOrderManagerBean> myOrderManagerList;
	
	static class GetOrdermanagerParser extends XmlParser {

		ArrayList<MyOrderManagerBean> orders = new ArrayList<MyOrderManagerBean>();
		/**
		 * Null outside a CardOrder element. Field tags are expected only inside one, since the
		 * setters are called on this reference.
		 */
		MyOrderManagerBean currentOrder = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		public ArrayList<MyOrderManagerBean> getMyordermanagerlist() {
			return orders;
		}

		public void onStartTag() {
			if (tagName.equals("CardOrder")) {
				currentOrder = new MyOrderManagerBean();
			} else if (tagName.equals("HotelName")) {
				currentOrder.setHotelName(getText());
			} else if (tagName.equals("room_order_id")) {
				currentOrder.setRoom_order_id(getText());
			} else if (tagName.equals("room_type_name")) {
				currentOrder.setRoom_type_name(getText());
			} else if (tagName.equals("order_status")) {
				currentOrder.setOrder_status(getText());
			} else if (tagName.equals("order_status_code")) {
				currentOrder.setOrder_status_code(getText());
			} else if (tagName.equals("check_in_date")) {
				currentOrder.setCheck_in_date(getText());
			} else if (tagName.equals("check_out_date")) {
				currentOrder.setCheck_out_date(getText());
			} else if (tagName.equals("total_price")) {
				currentOrder.setTotal_price(getText());
			} else if (tagName.equals("room_quantity")) {
				currentOrder.setRoom_quantity(getText());
			} else if (tagName.equals("deposit")) {
				currentOrder.setDeposit(getText());
			} else if (tagName.equals("reserve_hour")) {
				currentOrder.setReserve_hour(getText());
			}
		}

		public void onEndTag() {
			if (tagName.equals("CardOrder")) {
				orders.add(currentOrder);
				orders.get(0).getRoom_order_id();
				// Clearing it means a bean already in the list cannot be changed by tags that
				// follow its closing CardOrder.
				currentOrder = null;
			}
		}
	}

	@Override
	public Object parse(String responseStr) throws IOException,
			XmlPullParserException {

		GetOrdermanagerParser parser = new GetOrdermanagerParser();
		parser.setInput(responseStr);
		parser.parse();
		// The list holds every CardOrder from this response in document order. A response with no
		// CardOrder element gives an empty list.
		myOrderManagerList = parser.getMyordermanagerlist();
		return this;
	}

	public ArrayList<MyOrderManagerBean> getMyordermanagerlist() {
		return myOrderManagerList;
	}

}
