/*
 * Each row is a SortListItemView given its SortItemBean and the selected id, so the row decides
 * its own check mark.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.SortItemBean;
import com.lorlezo.android.views.SortListItemView;
import com.lorlezo.android.views.SortListItemView_;

import java.util.ArrayList;

/**
 * The hotel list's sort choices; the row whose id is selectId is checked.
 */
public class SortListAdapter extends BaseAdapter {

	private ArrayList<SortItemBean> items = new ArrayList<SortItemBean>();
	private int selectId;

	/**
	 * Items and selection both change before the notify, so the redraw sees them updated together.
	 */
	public void setItems(ArrayList<SortItemBean> items, int selectId) {
		this.items = items;
		this.selectId = selectId;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SortListItemView itemView;
		if (convertView == null) {
			itemView = SortListItemView_.build(parent.getContext());
		} else {
			itemView = (SortListItemView) convertView;
		}
		// Reads items directly rather than through getItem, which returns an untyped Object.
		itemView.bindData(items.get(position), selectId);
		return itemView;
	}

}
