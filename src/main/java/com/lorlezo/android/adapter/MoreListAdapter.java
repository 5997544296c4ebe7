/*
 * Feeds MoreListItemBean rows into a list widget, building or recycling a MoreListItemView per row
 * and binding the bean at that position.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MoreListItemBean;
import com.lorlezo.android.views.MoreListItemView;
import com.lorlezo.android.views.MoreListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多列表适配器
 */
public class MoreListAdapter extends BaseAdapter {

	List<MoreListItemBean> items = new ArrayList<MoreListItemBean>();

	@Override
	public Object getItem(int position) {
		return getMoreItem(position);
	}

	/**
	 * Keeps the caller's list itself, not a copy, and tells the attached list to redraw; a null
	 * list makes getCount throw.
	 */
	public void setItems(List<MoreListItemBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public MoreListItemBean getMoreItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when setItems reorders the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreListItemView itemView;
		if (convertView == null) {
			itemView = MoreListItemView_.build(parent.getContext());
		} else {
			itemView = (MoreListItemView) convertView;
		}
		itemView.bind(getMoreItem(position));
		return itemView;
	}
}
