/*
 * Lists WeekInfo entries as WeekInfoListItemView rows, one per entry, built for new slots and
 * rebound on reuse.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.WeekInfo;
import com.lorlezo.android.views.WeekInfoListItemView;
import com.lorlezo.android.views.WeekInfoListItemView_;

import java.util.ArrayList;

/**
 * 周价列表适配器: one row per night of the stay.
 */
public class WeekPricesListAdapter extends BaseAdapter {

	ArrayList<WeekInfo> weeks = new ArrayList<WeekInfo>();

	/**
	 * Takes the list by reference; null is allowed here, as getCount treats it as empty.
	 */
	public void setData(ArrayList<WeekInfo> weeks) {
		this.weeks = weeks;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With weeks null the count is 0, so the list calls neither getItem nor getView and the
		// null list is not read.
		return weeks == null ? 0 : weeks.size();
	}

	@Override
	public WeekInfo getItem(int position) {
		return weeks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeekInfoListItemView itemView;
		if (convertView == null) {
			itemView = WeekInfoListItemView_.build(parent.getContext());
		} else {
			itemView = (WeekInfoListItemView) convertView;
		}

		itemView.bind(getItem(position));

		return itemView;
	}

}
