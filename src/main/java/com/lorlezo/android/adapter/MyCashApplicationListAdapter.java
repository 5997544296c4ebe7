/*
 * Lists MyCashApplicationBean entries, one MyCashApplicationListItemView per row, with getItem and
 * getApplication both reading the same list.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MyCashApplicationBean;
import com.lorlezo.android.views.MyCashApplicationListItemView;
import com.lorlezo.android.views.MyCashApplicationListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现申请列表适配器
 */
public class MyCashApplicationListAdapter extends BaseAdapter {

	List<MyCashApplicationBean> applications = new ArrayList<MyCashApplicationBean>();

	@Override
	public Object getItem(int position) {
		return getApplication(position);
	}

	/**
	 * Stores the caller's list by reference, not a copy, and asks the list view to redraw; a null
	 * list makes getCount throw.
	 */
	public void setApplications(List<MyCashApplicationBean> applications) {
		this.applications = applications;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return applications.size();
	}

	public MyCashApplicationBean getApplication(int position) {
		return applications.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyCashApplicationListItemView itemView;
		// A null convertView means the list has no row to recycle, so a new one is built;
		// otherwise the old row is cast back and rebound.
		if (convertView == null) {
			itemView = MyCashApplicationListItemView_.build(parent.getContext());
		} else {
			itemView = (MyCashApplicationListItemView) convertView;
		}

		itemView.bind(getApplication(position));

		return itemView;
	}

}
