/*
 * Shows a home menu built from two parallel arrays, an icon per title, with one HomeMenuView per
 * row. setMenu replaces both arrays and notifies observers. Rows are counted by titles. getView
 * reuses a recycled view and sets its icon and title.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.views.HomeMenuView;
import com.lorlezo.android.views.HomeMenuView_;

public class HomeMenuAdapter extends BaseAdapter {

	private int[] menuIcons = {};
	private String[] menuTitles = {};

	@Override
	public Object getItem(int position) {
		return getMenuTitle(position);
	}

	/**
	 * menuIcons must hold at least as many entries as menuTitles. getCount follows the titles,
	 * while getItemId and getView index the icons by the same position.
	 */
	public void setMenu(int[] menuIcons, String[] menuTitles) {
		this.menuIcons = menuIcons;
		this.menuTitles = menuTitles;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return menuTitles.length;
	}

	public String getMenuTitle(int position) {
		return menuTitles[position];
	}

	@Override
	public long getItemId(int position) {
		// The icon value at this position also serves as the row id.
		return menuIcons[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeMenuView itemView;
		if (convertView == null) {
			itemView = HomeMenuView_.create(parent.getContext());
		} else {
			itemView = (HomeMenuView) convertView;
		}

		itemView.setItem(menuIcons[position], getMenuTitle(position));

		return itemView;
	}

}
