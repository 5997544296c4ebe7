package com.lorlezo.android.beans;

/**
 * A place to search hotels in: a business area (AreaBean) or a district (RegionBean). The one
 * has only an area id, the other only a region id.
 */
public interface AreaInterface {

	public String getAreaID();

	public String getRegionID();

	public String getText();

	public void setPinyin(String pinyin);

	public void setShortPinyin(String shortPinyin);
}
