/*
 * Fills one HotelDetailBean from the detail XML. onStartTag compares each tag name against fixed
 * field names and copies the element text into the matching setter on the bean held by the owning
 * HotelDetailParser. The bean is created when a HotelModel.HotelData tag appears, so every field
 * tag must come after that tag, because until then parser.detailBean is null. A later
 * HotelModel.HotelData tag replaces the bean, so the fields that follow it go into the newest one.
 * Nothing is kept here, and the outer parser reads the result from its own field.
 */
package com.lorlezo.android.parsers;

import android.text.TextUtils;

import com.lorlezo.android.beans.HotelDetailBean;

class HotelDetailParser$HotelData extends XmlParser {
	final HotelDetailParser parser;
	boolean started = true;

	HotelDetailParser$HotelData(HotelDetailParser parser) {
		this.parser = parser;
	}

	@Override
	public void onStartTag() {
		// Null or empty tag names are skipped. The checks are separate ifs rather than an else-if
		// chain, but any one name matches at most one branch.
		if (!TextUtils.isEmpty(tagName)) {
			if (tagName.equals("HotelModel.HotelData")) {
				parser.detailBean = new HotelDetailBean();
			}
			if (tagName.equals("PH_NO")) {
				parser.detailBean.setPH_NO(getText());
			}
			if (tagName.equals("PH_PP_ID")) {
				parser.detailBean.setPH_PP_ID(getText());
			}
			if (tagName.equals("PH_PC_ID")) {
				parser.detailBean.setPH_PC_ID(getText());
			}
			if (tagName.equals("PH_NAME")) {
				parser.detailBean.setPH_NAME(getText());
			}
			if (tagName.equals("PH_DESC")) {
				parser.detailBean.setPH_DESC(getText());
			}
			if (tagName.equals("PH_ADDRESS")) {
				parser.detailBean.setPH_ADDRESS(getText());
			}
			if (tagName.equals("PH_MAP_INFO")) {
				parser.detailBean.setPH_MAP_INFO(getText());
			}
			if (tagName.equals("PD_BAIDU_MAP")) {
				parser.detailBean.setPD_BAIDU_MAP(getText());
			}
			if (tagName.equals("PH_GOOD_PL_COUNT")) {
				parser.detailBean.setPH_GOOD_PL_COUNT(getText());
			}
			if (tagName.equals("PH_TEL")) {
				parser.detailBean.setPH_TEL(getText());
			}
			if (tagName.equals("PH_FEN")) {
				parser.detailBean.setPH_FEN(getText());
			}
			if (tagName.equals("PH_TIP")) {
				parser.detailBean.setPH_TIP(getText());
			}
			if (tagName.equals("PH_SERVICE_SETTING")) {
				parser.detailBean.setPH_SERVICE_SETTING(getText());
			}
			if (tagName.equals("PH_ROOT_SETTING")) {
				parser.detailBean.setPH_ROOT_SETTING(getText());
			}
			if (tagName.equals("PH_ORDER_PRICE")) {
				parser.detailBean.setPH_ORDER_PRICE(getText());
			}
			if (tagName.equals("PH_FEN_COUNT")) {
				parser.detailBean.setPH_FEN_COUNT(getText());
			}

		}
	}

	@Override
	public void onEndTag() {
	}

	@Override
	public void onStartDocument() {
	}

	@Override
	public void onEndDocument() {
	}
}
