/*
 * Holds the chosen area's id, type and name, fixed at construction; HotelListFragment stores all
 * three in the search params and clears its keyword.
 */
package com.lorlezo.android.otto;

/**
 * 选择了查询区域（areaType "1" 商圈，"2" 行政区）
 */
public class UpdateAreaEvent {
	private String areaID;
	private String areaType;
	private String areaName;

	public UpdateAreaEvent(String areaID, String areaType, String areaName) {
		super();
		this.areaID = areaID;
		this.areaType = areaType;
		this.areaName = areaName;
	}

	public String getAreaID() {
		return areaID;
	}

	public String getAreaType() {
		return areaType;
	}

	public String getAreaName() {
		return areaName;
	}
}
