/*
 * Parses a booking-entry response made of a short status prefix followed by XML. extractFlags
 * first looks in the raw text for "OK" in any case, then two digits and a '<'. It records whether
 * that matched and sets flagOne and flagTwo from the digits, then drops everything before the
 * first '<'. GetOrderParser fills a single OrderEntryBean from the remaining XML and gathers
 * WeekInfo entries, which it attaches when the BookInfo element ends. The flag getters and
 * getEntryBean hold results only after parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.OrderEntryBean;
import com.lorlezo.android.beans.WeekInfo;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

public class OrderEntryParser extends Parser {
	
	/**
	 * Set only by the constructor. parse never reads it; getOrderType just reports it back.
	 */
	private int orderType = 0;
	private OrderEntryBean entryBean;
	/**
	 * matched, flagOne and flagTwo are written by extractFlags during parse. The flags are left as
	 * they were when no match is found.
	 */
	private boolean matched;
	private boolean flagOne;
	private boolean flagTwo;

	public OrderEntryParser(int orderType) {
		this.orderType = orderType;
	}

	public int getOrderType() {
		return this.orderType;
	}
	
	@Override
	public Object parse(String responseStr) throws IOException, XmlPullParserException {
		GetOrderParser getOrderParser = new GetOrderParser();
		getOrderParser.setInput(extractFlags(responseStr));
		getOrderParser.parse();
		entryBean = getOrderParser.getOrderEntryBean();
		return this;
	}
	
	private String extractFlags(String content) {
		// For "OK10<root>", group 1 is "10", so flagOne is true and flagTwo is false. "ok01<"
		// gives false and true. Only the first match is used.
		Pattern pattern = Pattern.compile("[oO][kK]([0-9][0-9])<");
		Matcher matcher = pattern.matcher(content);
		matched = matcher.find();
		
		if (matched) {
			String str = matcher.group(1);
			// Each flag is true only when its digit is exactly 1.
			flagOne = "1".equals(str.substring(0, 1));
			flagTwo = "1".equals(str.substring(1, 2));
		}
		// Dropping the text before the first '<' lets the XML parser start at markup. Without any
		// '<', the content is passed on unchanged.
		int index = content.indexOf("<");
		if (index != -1) {
			content = content.substring(index, content.length());
		}
		
		return content;
	}

	public OrderEntryBean getEntryBean() {
		return entryBean;
	}
	
	public boolean isFlagOne() {
		return flagOne;
	}

	public boolean isFlagTwo() {
		return flagTwo;
	}

	public boolean isMatched() {
		return matched;
	}

	static class GetOrderParser extends XmlParser {
		
		/**
		 * A single bean is created up front, so scalar tags need no enclosing element. A repeated
		 * tag overwrites the earlier value.
		 */
		OrderEntryBean entryBean = new OrderEntryBean();
		/**
		 * Null except between a HotelBookModel.WeekInfo start and end tag. Date, Price and the
		 * other week tags rely on one being open.
		 */
		WeekInfo currentWeek = null;
		ArrayList<WeekInfo> weeks = new ArrayList<WeekInfo>();
		
		@Override
		public void onStartDocument() {
		}

		@Override
		public void onStartTag() {
			if (tagName.equals("CardTypeName")) {
				entryBean.setCardTypeName(getText());
			} else if (tagName.equals("CardNo")) {
				entryBean.setCardNo(getText());
			} else if (tagName.equals("CardTypeID")) {
				entryBean.setCardTypeID(getText());
			} else if (tagName.equals("VoucherMoney")) {
				entryBean.setVoucherMoney(getText());
			} else if (tagName.equals("FirstNightFee")) {
				entryBean.setFirstNightFee(getText());
			} else if (tagName.equals("FullFee")) {
				entryBean.setFullFee(getText());
			} else if (tagName.equals("HotelName")) {
				entryBean.setHotelName(getText());
			} else if (tagName.equals("InDate")) {
				entryBean.setInDate(getText());
			} else if (tagName.equals("InDate2")) {
				entryBean.setInDate2(getText());
			} else if (tagName.equals("InName")) {
				entryBean.setInName(getText());
			} else if (tagName.equals("LinkEmail")) {
				entryBean.setLinkEmail(getText());
			} else if (tagName.equals("LinkMobile")) {
				entryBean.setLinkMobile(getText());
			} else if (tagName.equals("PayMode")) {
				entryBean.setPayMode(getText());
			} else if (tagName.equals("RoomCount")) {
				entryBean.setRoomCount(getText());
			} else if (tagName.equals("RoomType")) {
				entryBean.setRoomType(getText());
			} else if (tagName.equals("CardTypeIsMoney")) {
				entryBean.setCardTypeIsMoney(getText());
			} else if (tagName.equals("RoomTypeName")) {
				entryBean.setRoomTypeName(getText());
			} else if (tagName.equals("TotalFee")) {
				entryBean.setTotalFee(getText());
			} else if (tagName.equals("UserCount")) {
				entryBean.setUserCount(getText());
			} else if (tagName.equals("id")) {
				entryBean.setId(getText());
			} else if (tagName.equals("NC_CODE")) {
				entryBean.setNC_CODE(getText());
			} else if (tagName.equals("NotUseVoucher")) {
				entryBean.setNotUseVoucher(getText());
			} else if (tagName.equals("HVNo")) {
				entryBean.setHVNo(getText());
			} else if (tagName.equals("OrderMustPay")) {
				entryBean.setOrderMustPay(getText());
			} else if (tagName.equals("MustPayTip")) {
				entryBean.setMustPayTip(getText());
			} else if (tagName.equals("IsFenPay")) {
				entryBean.setIsFenPay(getText());
			} else if (tagName.equals("Brand")) {
				entryBean.setBrand(getText());
			} else if (tagName.equals("SelfPriceNo")) {
				entryBean.setSelfPriceNo(getText());
			} else if (tagName.equals("VoucherNo")) {
				entryBean.setVoucherNo(getText());
			} else if (tagName.equals("FenPayNeed")) {
				entryBean.setFenPayNeed(getText());
			} else if (tagName.equals("flmID")) {
				entryBean.setFlmID(getText());
			} else if (tagName.equals("setMustPayTip2")) {
				entryBean.setMustPayTip2(getText());
			} else if (tagName.equals("HolidayPay")) {
				entryBean.setHolidayPay(getText());
			} else if (tagName.equals("NotCount")) {
				entryBean.setNotCount(getText());
			} else if (tagName.equals("Bsfz")) {
				entryBean.setBsfz(getText());
			} else if (tagName.equals("Weeks")) {
			} else if(tagName.equals("HotelBookModel.WeekInfo")){
				currentWeek = new WeekInfo();
			} else if(tagName.equals("Date")){
				currentWeek.setDate(getText());
			} else if(tagName.equals("FullPrice")){
				currentWeek.setFullPrice(getText());
			} else if(tagName.equals("Price")){
				currentWeek.setPrice(getText());
			} else if(tagName.equals("Week")){
				currentWeek.setWeek(getText());
			} else if(tagName.equals("WeekOfYear")){
				currentWeek.setWeekOfYear(getText());
			}
		}

		@Override
		public void onEndTag() {
			if(tagName.equals("HotelBookModel.WeekInfo")){
				weeks.add(currentWeek);
				currentWeek = null;
			}
			// startsWith also covers the exact name, so any tag beginning with this prefix
			// attaches the week list when it ends. If none ends, setWeeks is never called.
			if (tagName.equals("HotelModel.SearchAndEntryOfHotelBookModel.BookInfo")||
					tagName.startsWith("HotelModel.SearchAndEntryOfHotelBookModel.BookInfo")) {
				entryBean.setWeeks(weeks);
			}
		}

		@Override
		public void onEndDocument() {
		}

		public OrderEntryBean getOrderEntryBean() {
			return entryBean;
		}
	}
}
