/*
 * Reads an XML hotel search reply into a list of hotel beans, each carrying its link tags, plus
 * the total count text. GetHotelsParser keeps one open hotel, one open tag and a pending tag list:
 * start tags open beans or fill fields, and end tags close them. The HotelMList end tag hands the
 * pending tags to the hotel. parse copies the hotels and the count out after the full read, so
 * both getters are null until then.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelTagsCustomLinkBean;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a hotel search reply (dataType xml) into hotel beans plus the total count string.
 */
public class SearchHotelsByMapParser extends Parser {

	private String count;
	private ArrayList<SearchHotelsByMapListBean> hotelList;

	/**
	 * Gives one SearchHotelsByMapListBean per HotelMList element, each with the
	 * HomeModel.CustomLinkTag entries inside it.
	 */
	static class GetHotelsParser extends XmlParser {

		/**
		 * Set from whichever Count tag is seen last; it stays null when the reply has none.
		 */
		String count;
		ArrayList<SearchHotelsByMapListBean> hotels = new ArrayList<SearchHotelsByMapListBean>();
		SearchHotelsByMapListBean currentHotel = null;
		/**
		 * Tags gathered for the hotel being read. The list is replaced by a fresh one when that
		 * hotel closes, so no two hotels share a list.
		 */
		ArrayList<HotelTagsCustomLinkBean> currentTags = new ArrayList<HotelTagsCustomLinkBean>();
		HotelTagsCustomLinkBean currentTag = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		@Override
		public void onStartTag() {
			if (tagName.equals("HotelMList")) {
				currentHotel = new SearchHotelsByMapListBean();
			} else if (tagName.equals("Count")) {
				count = getText();
			} else if (tagName.equals("HomeModel.CustomLinkTag")) {
				currentTag = new HotelTagsCustomLinkBean();
			} else if (currentTag != null) {
				if (tagName.equals("KeyID")) {
					currentTag.setKeyID(getText());
				} else if (tagName.equals("Title")) {
					currentTag.setTitle(getText());
				} else if (tagName.equals("ImagePath")) {
					currentTag.setImagePath(getText());
				} else if (tagName.equals("CustomPic")) {
					currentTag.setCustomPic(getText());
				} else if (tagName.equals("CL_DESC")) {
					currentTag.setCL_DESC(getText());
				}
			} else if (currentHotel != null) {
				if (tagName.equals("PH_NO")) {
					currentHotel.setPH_NO(getText());
				} else if (tagName.equals("PH_NAME")) {
					currentHotel.setPH_NAME(getText());
				} else if (tagName.equals("PH_IS_WIFI")) {
					currentHotel.setPH_IS_WIFI(getText());
				} else if (tagName.equals("PH_IS_FOREIGN")) {
					currentHotel.setPH_IS_FOREIGN(getText());
				} else if (tagName.equals("PH_GOOD_PL_COUNT")) {
					currentHotel.setPH_GOOD_PL_COUNT(getText());
				} else if (tagName.equals("PH_FEN_COUNT")) {
					currentHotel.setPH_FEN_COUNT(getText());
				} else if (tagName.equals("PH_ADDRESS")) {
					currentHotel.setPH_ADDRESS(getText());
				} else if (tagName.equals("PD_BAIDU_MAP")) {
					currentHotel.setPD_BAIDU_MAP(getText());
				} else if (tagName.equals("PH_PIC_PATH")) {
					currentHotel.setPH_PIC_PATH(getText());
				} else if (tagName.equals("PH_ORDER_PRICE")) {
					currentHotel.setPH_ORDER_PRICE(getText());
				}
			}
		}

		@Override
		public void onEndTag() {
			if (tagName.equals("HomeModel.CustomLinkTag")) {
				currentTags.add(currentTag);
				currentTag = null;
			} else if (tagName.equals("HotelMList")) {
				// Example: a hotel with two CustomLinkTag children closes with a two-entry list.
				// Tags met before any HotelMList are also kept in the pending list and end up on
				// the next hotel.
				currentHotel.setHotelTags(currentTags);
				currentTags = new ArrayList<HotelTagsCustomLinkBean>();
				hotels.add(currentHotel);
				currentHotel = null;
			}
		}
	}

	@Override
	public Object parse(String responseStr) throws IOException, XmlPullParserException {
		GetHotelsParser parser = new GetHotelsParser();
		parser.setInput(responseStr);
		parser.parse();
		hotelList = parser.hotels;
		count = parser.count;
		return this;
	}

	public ArrayList<SearchHotelsByMapListBean> getHotelList() {
		return hotelList;
	}

	/**
	 * Total number of hotels the search found, as the server sent it.
	 */
	public String getCount() {
		return count;
	}
}
