package com.lorlezo.android.beans;

/**
 * One entry of the "my" grid: its label and icon resource.
 */
public class MyGridItemBean {

	private String text;
	private int imgId;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

}
