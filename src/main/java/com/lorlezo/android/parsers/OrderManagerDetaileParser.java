/*
 * Parses an order-detail XML response into OrderManagerDetaileBean objects. GetOrderManagerDetaile
 * starts a bean when a GetOrderDetailRsp tag opens and copies the text of each recognised order,
 * payment, room, booker and hotel tag into it. When GetOrderDetailRsp closes, it appends the bean
 * and clears the slot. The outer parse feeds the response in, runs the nested parser and keeps the
 * list, one entry per GetOrderDetailRsp element.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.OrderManagerDetaileBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class OrderManagerDetaileParser extends Parser {

	private ArrayList<OrderManagerDetaileBean> details;

	static class GetOrderManagerDetaile extends XmlParser {

		ArrayList<OrderManagerDetaileBean> detailList = new ArrayList<OrderManagerDetaileBean>();
		/**
		 * Null before the first GetOrderDetailRsp and after each one closes. Field tags must sit
		 * inside that element to have a bean to fill.
		 */
		OrderManagerDetaileBean currentDetail = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		public ArrayList<OrderManagerDetaileBean> getOrderManagerDetailelist() {
			return detailList;
		}

		public void onStartTag() {
			// Kept apart from the field chain below. The root name matches none of those tags, so
			// this only makes sure a fresh bean exists before its children are read.
			if (tagName.equals("GetOrderDetailRsp")) {
				currentDetail = new OrderManagerDetaileBean();
			}
			if (tagName.equals("room_order_id")) {
				currentDetail.setRoom_order_id(getText());
			}else if (tagName.equals("total_price")) {
				currentDetail.setTotal_price(getText());
			}else if (tagName.equals("deposit")) {
				currentDetail.setDeposit(getText());
			}else if("order_status_code".equals(tagName)){
				currentDetail.setOrder_status_code(getText());
			}else if("payment_mode_id_code".equals(tagName)){
				currentDetail.setPayment_mode_id_code(getText());
			}else if (tagName.equals("payment_mode_id")){
				currentDetail.setPayment_mode_id(getText());
			}else if (tagName.equals("room_type_name")) {
				currentDetail.setRoom_type_name(getText());
			}else if (tagName.equals("room_quantity")) {
				currentDetail.setRoom_quantity(getText());
			}else if (tagName.equals("check_in_date")) {
				currentDetail.setCheck_in_date(getText());
			}else if (tagName.equals("check_out_date")) {
				currentDetail.setCheck_out_date(getText());
			}else if (tagName.equals("booker_name")) {
				currentDetail.setBooker_name(getText());
			}else if (tagName.equals("mobile")) {
				currentDetail.setMobile(getText());
			}else if (tagName.equals("HotelName")) {
				currentDetail.setHotelName(getText());
			}else if (tagName.equals("HotelAddress")) {
				currentDetail.setHotelAddress(getText());
			}else if (tagName.equals("order_status")) {
				currentDetail.setOrder_status(getText());
			}else if (tagName.equals("hotel_id")) {
				currentDetail.setHotel_id(getText());
			}else if (tagName.equals("reserve_hour")) {
				currentDetail.setReserve_hour(getText());
			}

		}

		public void onEndTag() {

			if (tagName.equals("GetOrderDetailRsp")) {
				detailList.add(currentDetail);
				currentDetail = null;
			}

		}
	}

	@Override
	public Object parse(String responseStr) throws IOException,
			XmlPullParserException {

		GetOrderManagerDetaile parser = new GetOrderManagerDetaile();
		parser.setInput(responseStr);
		parser.parse();
		// The list is empty when the response contains no GetOrderDetailRsp element.
		details = parser.getOrderManagerDetailelist();

		return this;

	}

	public ArrayList<OrderManagerDetaileBean> getOrderManagerDetailelist() {
		return details;
	}
}
