/*
 * Lists MyOrderManagerBean orders, one MyOrdersListItemView per row, built when the list has none
 * to recycle and rebound otherwise.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MyOrderManagerBean;
import com.lorlezo.android.views.MyOrdersListItemView;
import com.lorlezo.android.views.MyOrdersListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表适配器
 */
public class MyOrdersListAdapter extends BaseAdapter {

	List<MyOrderManagerBean> orders = new ArrayList<MyOrderManagerBean>();

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	/**
	 * Takes the list by reference, not a copy, and triggers a redraw; null makes getCount throw.
	 */
	public void setData(List<MyOrderManagerBean> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	/**
	 * Position runs from 0 to size minus one; anything else throws IndexOutOfBoundsException.
	 */
	public MyOrderManagerBean getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they shift when setData supplies a new order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyOrdersListItemView itemView;
		if (convertView == null) {
			itemView = MyOrdersListItemView_.build(parent.getContext());
		} else {
			itemView = (MyOrdersListItemView) convertView;
		}

		itemView.bind(getOrder(position));

		return itemView;
	}

}
