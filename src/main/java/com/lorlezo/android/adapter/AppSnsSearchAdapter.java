/*
 * Fills a ListView with one AppSnsSearchListItemView per SnsContentBean, bound through
 * bindContent; setData swaps the list and redraws.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.views.AppSnsSearchListItemView;
import com.lorlezo.android.views.AppSnsSearchListItemView_;

import java.util.ArrayList;

/**
 * 动态列表适配器: one row per post.
 */
public class AppSnsSearchAdapter extends BaseAdapter {

	ArrayList<SnsContentBean> snsContents = new ArrayList<SnsContentBean>();

	/**
	 * Keeps the caller's list itself, and a null list would make getCount throw.
	 */
	public void setData(ArrayList<SnsContentBean> snsContents) {
		this.snsContents = snsContents;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return snsContents.size();
	}

	@Override
	public SnsContentBean getItem(int position) {
		return snsContents.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable across a new list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppSnsSearchListItemView itemView;
		// New rows come from AppSnsSearchListItemView_.create; recycled ones are cast back, which
		// holds because there is one row type.
		if (convertView == null) {
			itemView = AppSnsSearchListItemView_.create(parent.getContext());
		} else {
			itemView = (AppSnsSearchListItemView) convertView;
		}

		itemView.bindContent(getItem(position));

		return itemView;
	}

}
