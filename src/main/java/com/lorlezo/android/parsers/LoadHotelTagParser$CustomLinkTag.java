/*
 * Reads custom link XML. A HomeModel.CustomLinkTag start tag creates the current bean, and KeyID,
 * Link, Title, ImagePath, CustomPic and CL_DESC copy their text into it. The closing tag appends
 * the bean to infoList and clears it. LoadHotelTagParser reads the list back after parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.HotelTagsCustomLinkBean;

import java.util.ArrayList;

/**
 * Builds one HotelTagsCustomLinkBean per HomeModel.CustomLinkTag element.
 */
class LoadHotelTagParser$CustomLinkTag extends XmlParser {
	final LoadHotelTagParser parser;
	private ArrayList<HotelTagsCustomLinkBean> infoList = new ArrayList<HotelTagsCustomLinkBean>();
	private HotelTagsCustomLinkBean currentTag = null;

	LoadHotelTagParser$CustomLinkTag(LoadHotelTagParser parser) {
		this.parser = parser;
	}

	@Override
	public void onStartTag() {
		// The field tags must appear inside a HomeModel.CustomLinkTag element, because currentTag
		// is null before the first start tag and after each end tag.
		if (tagName.equals("HomeModel.CustomLinkTag")) {
			currentTag = new HotelTagsCustomLinkBean();
		}
		if (tagName.equals("KeyID")) {
			currentTag.setKeyID(getText());
		}
		if (tagName.equals("Link")) {
			currentTag.setLink(getText());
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
			infoList.add(currentTag);
			currentTag = null;
		}

	}

	@Override
	public void onStartDocument() {
	}

	@Override
	public void onEndDocument() {
	}

	public ArrayList<HotelTagsCustomLinkBean> getInfoList() {
		return infoList;
	}
}
