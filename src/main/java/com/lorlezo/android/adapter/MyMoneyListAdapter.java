/*
 * Lists MyBalanceBean records using the same row class as MyFenListAdapter, MyFensListItemView,
 * bound here with a balance bean.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MyBalanceBean;
import com.lorlezo.android.views.MyFensListItemView;
import com.lorlezo.android.views.MyFensListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额记录列表适配器
 */
public class MyMoneyListAdapter extends BaseAdapter {

	List<MyBalanceBean> balances = new ArrayList<MyBalanceBean>();

	@Override
	public Object getItem(int position) {
		return getBalance(position);
	}

	/**
	 * Keeps the caller's list by reference and asks the view to redraw; a null list makes getCount
	 * throw.
	 */
	public void setData(List<MyBalanceBean> balances) {
		this.balances = balances;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return balances.size();
	}

	public MyBalanceBean getBalance(int position) {
		return balances.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyFensListItemView itemView;
		// Only a null convertView leads to a fresh row; a recycled one is cast back and rebound,
		// so its old content is overwritten.
		if (convertView == null) {
			itemView = MyFensListItemView_.build(parent.getContext());
		} else {
			itemView = (MyFensListItemView) convertView;
		}

		itemView.bind(getBalance(position));

		return itemView;
	}

}
