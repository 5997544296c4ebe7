/*
 * Lists MyselfPriceListBean items as MySelfPriceListItemView rows, created through
 * MySelfPriceListItemView_.create for new rows and reused otherwise.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MyselfPriceListBean;
import com.lorlezo.android.views.MySelfPriceListItemView;
import com.lorlezo.android.views.MySelfPriceListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权券列表适配器
 */
public class MySelfPriceListAdapter extends BaseAdapter {

	List<MyselfPriceListBean> items = new ArrayList<MyselfPriceListBean>();

	@Override
	public Object getItem(int position) {
		return getPrice(position);
	}

	/**
	 * Keeps the caller's list, not a copy, and notifies the view; a null list makes getCount
	 * throw.
	 */
	public void setItems(List<MyselfPriceListBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Valid positions run from 0 to size minus one; with two items, getPrice(2) throws
	 * IndexOutOfBoundsException.
	 */
	public MyselfPriceListBean getPrice(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MySelfPriceListItemView itemView;
		if (convertView == null) {
			itemView = MySelfPriceListItemView_.create(parent.getContext());
		} else {
			// The cast on reuse assumes the list returns only rows this adapter built.
			itemView = (MySelfPriceListItemView) convertView;
		}

		itemView.bind(getPrice(position));

		return itemView;
	}

}
