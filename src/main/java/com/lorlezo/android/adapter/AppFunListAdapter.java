/*
 * Feeds a ListView with one AppFunListItemView per bean; setBeans swaps both the list and the
 * selected value in one call and then redraws.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.AppFunBean;
import com.lorlezo.android.views.AppFunListItemView;
import com.lorlezo.android.views.AppFunListItemView_;

import java.util.ArrayList;

/**
 * The activity filters of AppFun; the row whose value is the selected one is checked.
 */
public class AppFunListAdapter extends BaseAdapter {

	private ArrayList<AppFunBean> beans = new ArrayList<AppFunBean>();
	private String selectedValue = "";

	/**
	 * Keeps the caller's list itself, not a copy; a null list would make getCount throw.
	 */
	public void setBeans(ArrayList<AppFunBean> beans, String selectedValue) {
		this.beans = beans;
		this.selectedValue = selectedValue;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppFunListItemView itemView;
		// A recycled row is reused, and the cast holds because this adapter has a single row type.
		if (convertView == null) {
			itemView = AppFunListItemView_.create(parent.getContext());
		} else {
			itemView = (AppFunListItemView) convertView;
		}
		itemView.bind(beans.get(position), selectedValue);
		return itemView;
	}

}
