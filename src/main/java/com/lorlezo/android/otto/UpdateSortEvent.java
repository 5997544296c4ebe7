/*
 * Pairs an int id with its display text for a chosen sort order; both are fixed when the event is
 * built.
 */
package com.lorlezo.android.otto;

/**
 * 选择了酒店排序
 */
public class UpdateSortEvent {
	private int id;
	private String text;

	public UpdateSortEvent(int id, String text) {
		super();
		this.id = id;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
