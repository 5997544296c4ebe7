package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.LoadHotelTagBean;

import java.util.ArrayList;

/**
 * Builds one LoadHotelTagBean per HomeModel.CustomLinkTag element.
 */
class LoadHotelTagParser$CustomLinkTag extends XmlParser {
	final LoadHotelTagParser parser;
	private ArrayList<LoadHotelTagBean> infoList = new ArrayList<LoadHotelTagBean>();
	private LoadHotelTagBean currentTag = null;

	LoadHotelTagParser$CustomLinkTag(LoadHotelTagParser parser) {
		this.parser = parser;
	}

	@Override
	public void onStartTag() {
		// Every field branch below writes into currentTag, so field tags must appear inside this
		// element.
		if (tagName.equals("HomeModel.CustomLinkTag")) {
			currentTag = new LoadHotelTagBean();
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
		// Clearing currentTag after adding it keeps one list entry per element.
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

	public ArrayList<LoadHotelTagBean> getInfoList() {
		return infoList;
	}
}
