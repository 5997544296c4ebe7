/*
 * Carries one keyword; HotelListFragment treats an empty one as clearing the search.
 */
package com.lorlezo.android.otto;

/**
 * 输入了酒店搜索关键字
 */
public class UpdateHotelSearchKeyWordsEvent {
	private String keyWords;

	public UpdateHotelSearchKeyWordsEvent(String keyWords) {
		super();
		this.keyWords = keyWords;
	}

	public String getKeyWords() {
		return keyWords;
	}
}
