/*
 * Lists MyIntegralBean records, each drawn by a MyFensListItemView that is built for new rows and
 * reused for recycled ones.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MyIntegralBean;
import com.lorlezo.android.views.MyFensListItemView;
import com.lorlezo.android.views.MyFensListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录列表适配器
 */
public class MyFenListAdapter extends BaseAdapter {

	List<MyIntegralBean> integrals = new ArrayList<MyIntegralBean>();

	@Override
	public Object getItem(int position) {
		return getIntegral(position);
	}

	/**
	 * Keeps the given list as is and asks the list view to redraw; a null list makes getCount
	 * throw.
	 */
	public void setData(List<MyIntegralBean> integrals) {
		this.integrals = integrals;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return integrals.size();
	}

	public MyIntegralBean getIntegral(int position) {
		return integrals.get(position);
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
			// convertView is cast without a check, so this relies on the list handing back only
			// rows this adapter built.
			itemView = (MyFensListItemView) convertView;
		}

		itemView.bind(getIntegral(position));

		return itemView;
	}

}
