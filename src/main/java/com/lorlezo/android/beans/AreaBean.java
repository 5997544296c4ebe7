/*
 * Holds one business area of a city (id, display text, B and two pinyin spellings) and serves it
 * through AreaInterface, so it can sit in one list with districts.
 */
package com.lorlezo.android.beans;

/**
 * Business area (商圈) of a city from GetRegion (HotelModel.Area).
 */
public class AreaBean implements AreaInterface {
	private String AreaID;
	private String Text;
	private String B;
	private String pinyin;
	private String shortPinyin;

	@Override
	public String getAreaID() {
		return AreaID;
	}

	public void setAreaID(String areaID) {
		AreaID = areaID;
	}

	/**
	 * An area has no region id.
	 */
	@Override
	public String getRegionID() {
		// Null rather than an empty string, so a plain null test on getRegionID tells an area from
		// a district.
		return null;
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

	/**
	 * The pinyin setters belong to AreaInterface but the getters do not, so reading pinyin back
	 * needs an AreaBean reference.
	 */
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
