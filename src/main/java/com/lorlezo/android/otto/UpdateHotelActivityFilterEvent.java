/*
 * Carries a filter value and its label; HotelListFragment sends the value as fun and shows the
 * label.
 */
package com.lorlezo.android.otto;

/**
 * 选择了酒店活动筛选
 */
public class UpdateHotelActivityFilterEvent {
	private String value;
	private String text;

	public UpdateHotelActivityFilterEvent(String value, String text) {
		super();
		this.value = value;
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public String getText() {
		return text;
	}
}
