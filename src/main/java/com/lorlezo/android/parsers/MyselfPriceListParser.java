/*
 * Reads a self-price list from XML into MyselfPriceListBean objects and also records the Count
 * element's text. GetMyselfPriceListParser opens a bean at each MemberModel.HotelSelfPrice start
 * tag and fills it from the HSPU_ and HSP_ child tags. When that element ends, it appends the bean
 * and clears the slot. The outer parse hands the response to it and keeps the gathered list.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.MyselfPriceListBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class MyselfPriceListParser extends Parser {

	private ArrayList<MyselfPriceListBean> priceList;

	/**
	 * Static and shared by every instance, so it holds the Count from the most recent response
	 * parsed by any MyselfPriceListParser. It keeps its initial value until a Count tag is seen.
	 */
	public static String count="";
	static class GetMyselfPriceListParser extends XmlParser {

		ArrayList<MyselfPriceListBean> prices = new ArrayList<MyselfPriceListBean>();
		MyselfPriceListBean currentPrice = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		public ArrayList<MyselfPriceListBean> getMyselfpriceList() {
			return prices;
		}

		public void onStartTag() {
			// Count is tested first in the chain, so it is stored even when no price element is
			// open.
			if(tagName.equals("Count")){
				count = getText();
			}else if(tagName.equals("MemberModel.HotelSelfPrice")){
				currentPrice= new MyselfPriceListBean();
			}else if(tagName.equals("HSPU_ID")){
				currentPrice.setHSPU_ID(getText());
			}else if(tagName.equals("HSPU_USER_ID")){
				currentPrice.setHSPU_USER_ID(getText());
			}else if(tagName.equals("HSPU_IS_USE")){
				currentPrice.setHSPU_IS_USE(getText());
			}else if (tagName.equals("HSPU_END_DATE")){
				currentPrice.setHSPU_END_DATE(getText());
			}else if (tagName.equals("HSP_NAME")){
				currentPrice.setHSP_NAME(getText());
			}else if (tagName.equals("HSP_PRICE")){
				currentPrice.setHSP_PRICE(getText());
			}else if("HSPU_LINK".equals(tagName)){
				currentPrice.setHSPU_LINK(getText());
			}
		}

		public void onEndTag() {
			if (tagName.equals("MemberModel.HotelSelfPrice")) {
				prices.add(currentPrice);
				currentPrice = null;
			}
		}
	}

	@Override
	public Object parse(String responseStr) throws IOException,
			XmlPullParserException {
		GetMyselfPriceListParser parser = new GetMyselfPriceListParser();
		parser.setInput(responseStr);
		parser.parse();
		parser.parse();
		priceList = parser.getMyselfpriceList();
		return this;

	}

	public ArrayList<MyselfPriceListBean> getMyselfpriceList() {
		return priceList;
	}

}
