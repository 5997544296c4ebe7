/*
 * Holds one district and exposes it through AreaInterface; getAreaID returns null every time, so
 * code that reads an AreaInterface must handle a null area id.
 */
package com.lorlezo.android.beans;

/**
 * District (行政区) of a city from GetRegion (HotelModel.Region).
 */
public class RegionBean implements AreaInterface {
	private String RegionID;
	private String Text;
	private String B;
	/**
	 * The pinyin setters implement AreaInterface, but getPinyin and getShortPinyin are class
	 * methods, so reading them needs a RegionBean reference.
	 */
	private String pinyin;
	private String shortPinyin;

	/**
	 * A district has no area id.
	 */
	@Override
	public String getAreaID() {
		return null;
	}

	@Override
	public String getRegionID() {
		return RegionID;
	}

	public void setRegionID(String regionID) {
		RegionID = regionID;
	}

	@Override
	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public String getB() {
		return B;
	}

	public void setB(String b) {
		B = b;
	}

	public String getPinyin() {
		return pinyin;
	}

	@Override
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getShortPinyin() {
		return shortPinyin;
	}

	@Override
	public void setShortPinyin(String shortPinyin) {
		this.shortPinyin = shortPinyin;
	}
}
