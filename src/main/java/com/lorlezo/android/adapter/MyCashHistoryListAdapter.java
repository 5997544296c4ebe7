/*
 * Lists MyCashHistoryBean cash records, shown with MyFensListItemView rows. setCashHistories
 * replaces the list and calls notifyDataSetChanged. getCount, getItem and getView then read from
 * that list by position. getView builds a new row view only when no recycled one is passed in;
 * otherwise it casts and rebinds the given view.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MyCashHistoryBean;
import com.lorlezo.android.views.MyFensListItemView;
import com.lorlezo.android.views.MyFensListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金记录列表适配器
 */
public class MyCashHistoryListAdapter extends BaseAdapter {

	/**
	 * Starts empty, so nothing shows until setCashHistories runs.
	 */
	List<MyCashHistoryBean> cashHistories = new ArrayList<MyCashHistoryBean>();
	
	@Override
	public Object getItem(int position) {
		return getCashHistory(position);
	}
	
	/**
	 * 设置现金记录列表
	 * @param cashHistories
	 */
	public void setCashHistories(List<MyCashHistoryBean> cashHistories ) {
		this.cashHistories = cashHistories;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return cashHistories.size();
	}
	
	public MyCashHistoryBean getCashHistory(int position) {
		return cashHistories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyFensListItemView itemView;
		if (convertView == null) {
			itemView = MyFensListItemView_.build(parent.getContext());
		} else {
			itemView = (MyFensListItemView) convertView;
		}
		
 		itemView.bind(getCashHistory(position));
		
		return itemView;
	}

}
