/*
 * Turns a hotel list XML into HotelListBean objects. A HotelMList start tag opens a new current
 * hotel, and its field tags fill it. A HomeModel.CustomLinkTag start opens a tag bean, which its
 * own field tags fill and its end tag appends to currentTags. When the HotelMList end tag arrives,
 * the pending tags are attached to that hotel and the hotel joins hotelList. The Count element is
 * written straight into the owning HotelListParser.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelListBean;
import com.lorlezo.android.beans.HotelListTagsBean;

import java.util.ArrayList;

class HotelListParser$HotelMListParser extends XmlParser {
	final HotelListParser parser;
	private ArrayList<HotelListBean> hotelList = new ArrayList<HotelListBean>();
	private HotelListBean currentHotel = null;
	private ArrayList<HotelListTagsBean> currentTags = new ArrayList<HotelListTagsBean>();
	private HotelListTagsBean currentTag = null;

	HotelListParser$HotelMListParser(HotelListParser parser) {
		this.parser = parser;
	}

	@Override
	public void onStartTag() {
		// currentHotel and currentTag start out null. So hotel fields must follow a HotelMList
		// start, and KeyID, Title and the other tag fields must follow a HomeModel.CustomLinkTag
		// start.
		if (tagName.equals("HotelMList")) {
			currentHotel = new HotelListBean();
		}
		if ("Count".equals(tagName)) {
			parser.count = getText();
		}
		if (tagName.equals("PH_ORDER_PRICE")) {
			currentHotel.setPH_ORDER_PRICE(getText());
		}
		if (tagName.equals("PH_PIC_PATH")) {
			currentHotel.setPH_PIC_PATH(getText());
		}
		if (tagName.equals("PH_GOOD_PL_COUNT")) {
			currentHotel.setPH_GOOD_PL_COUNT(getText());
		}
		if (tagName.equals("PH_FEN_COUNT")) {
			currentHotel.setPH_FEN_COUNT(getText());
		}

		if (tagName.equals("PH_NAME")) {
			currentHotel.setPH_NAME(getText());
		}
		if (tagName.equals("PH_NO")) {
			currentHotel.setPH_NO(getText());
		}
		if (tagName.equals("PH_ADDRESS")) {
			currentHotel.setPH_ADDRESS(getText());
		}
		if (tagName.equals("PD_BAIDU_MAP")) {
			currentHotel.setPD_BAIDU_MAP(getText());
		}
		if (tagName.equals("HomeModel.CustomLinkTag")) {
			currentTag = new HotelListTagsBean();
		}
		if (tagName.equals("KeyID")) {
			currentTag.setKeyID(getText());
		}
		if (tagName.equals("Title")) {
			currentTag.setTitle(getText());
		}
		if (tagName.equals("ImagePath")) {
			currentTag.setImagePath(getText());
		}
		if (tagName.equals("CustomPic")) {
			currentTag.setCustomPic(getText());
		}
		if (tagName.equals("CL_DESC")) {
			currentTag.setCL_DESC(getText());
		}

	}

	@Override
	public void onEndTag() {
		if (tagName.equals("HomeModel.CustomLinkTag")) {
			currentTags.add(currentTag);
			currentTag = null;
		}
		// Only the exact "HotelMList" end tag closes a hotel, matching onStartTag.
		if (tagName.equals("HotelMList")) {
			currentHotel.setHotelTags(currentTags);
			// A fresh list keeps the next hotel from sharing and adding to this hotel's tag list.
			// Tags closed outside any hotel wait here and go to the next hotel that closes.
			currentTags = new ArrayList<HotelListTagsBean>();
			hotelList.add(currentHotel);
			currentHotel = null;
		}
	}

	@Override
	public void onStartDocument() {
	}

	@Override
	public void onEndDocument() {
	}

	public ArrayList<HotelListBean> getHotelList() {
		return hotelList;
	}
}
