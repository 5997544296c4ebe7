/*
 * Fills a ListView with one AppMemberFocusListItemView per SnsMemberFocusBean and redraws whenever
 * setFocusList swaps in a new list.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.SnsMemberFocusBean;
import com.lorlezo.android.views.AppMemberFocusListItemView;
import com.lorlezo.android.views.AppMemberFocusListItemView_;

import java.util.ArrayList;

/**
 * 关注列表适配器: one row per followed member or follower.
 */
public class AppMemberGetMyFocusListAdapter extends BaseAdapter {

	ArrayList<SnsMemberFocusBean> focusList = new ArrayList<SnsMemberFocusBean>();

	/**
	 * Holds the caller's list rather than a copy, so later changes to it show after the next
	 * redraw; a null list would make getCount throw.
	 */
	public void setFocusList(ArrayList<SnsMemberFocusBean> focusList) {
		this.focusList = focusList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return focusList.size();
	}

	@Override
	public SnsMemberFocusBean getItem(int position) {
		return focusList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppMemberFocusListItemView itemView;
		// Reuses a recycled row when one is given, and each row is bound again to its bean.
		if (convertView == null) {
			itemView = AppMemberFocusListItemView_.create(parent.getContext());
		} else {
			itemView = (AppMemberFocusListItemView) convertView;
		}

		itemView.bind(getItem(position));

		return itemView;
	}

}
