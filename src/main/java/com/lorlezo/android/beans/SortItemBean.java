package com.lorlezo.android.beans;

/**
 * One entry of the hotel list's sort choices: its id (the index in PodHotelSortActivity) and name.
 */
public class SortItemBean {
	private int id;
	private String text;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
