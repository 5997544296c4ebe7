/*
 * Feeds a list of HelpBean items to a list widget, one HelpListItemView per row. setItems swaps in
 * the whole list and notifies observers. getCount, getItem and getView then read that same list by
 * position. getView reuses a recycled row view when one is passed in, and rebinds it to the item
 * at that position.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.HelpBean;
import com.lorlezo.android.views.HelpListItemView;
import com.lorlezo.android.views.HelpListItemView_;

import java.util.ArrayList;
import java.util.List;

public class HelpListAdapter extends BaseAdapter {

	/**
	 * Replaced by reference in setItems rather than copied. It starts empty, so getCount is 0
	 * until data arrives.
	 */
	List<HelpBean> items = new ArrayList<HelpBean>();

	@Override
	public Object getItem(int position) {
		return getHelpBean(position);
	}
	
	/**
	 * 设置帮助列表
	 * @param items
	 */
	public void setItems(List<HelpBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	
	@Override
	public int getCount() {
		return items.size();
	}

	public HelpBean getHelpBean(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpListItemView itemView;
		if (convertView == null) {
			itemView = HelpListItemView_.create(parent.getContext());
		} else {
			itemView = (HelpListItemView) convertView;
		}

		itemView.bind(getHelpBean(position));

		return itemView;
	}

}
