package com.lorlezo.android.beans;

/**
 * One entry of the settings ("more") list: its icon, title and the line under the title.
 */
public class MoreListItemBean {

	private int imgId;
	private String text;
	private String subText;

	public MoreListItemBean(int imgId, String text, String subText) {
		this.imgId = imgId;
		this.text = text;
		this.subText = subText;
	}

	public int getImgId() {
		return imgId;
	}

	public String getText() {
		return text;
	}

	public String getSubText() {
		return subText;
	}
}
