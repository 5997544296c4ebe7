/*
 * Shows PromotionBean entries as PromotionsListItemView rows, built for new slots and rebound when
 * recycled.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.PromotionBean;
import com.lorlezo.android.views.PromotionsListItemView;
import com.lorlezo.android.views.PromotionsListItemView_;

import java.util.ArrayList;

/**
 * 活动列表适配器: one row per promotion.
 */
public class PromotionsListAdapter extends BaseAdapter {

	ArrayList<PromotionBean> promotions = new ArrayList<PromotionBean>();

	/**
	 * Keeps the caller's list by reference and triggers a redraw; passing null makes getCount
	 * throw.
	 */
	public void setData(ArrayList<PromotionBean> promotions) {
		this.promotions = promotions;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return promotions.size();
	}

	/**
	 * The typed return lets getView bind the bean without a cast; a position outside 0 to size
	 * minus one throws IndexOutOfBoundsException.
	 */
	@Override
	public PromotionBean getItem(int position) {
		return promotions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionsListItemView itemView;
		if (convertView == null) {
			itemView = PromotionsListItemView_.build(parent.getContext());
		} else {
			itemView = (PromotionsListItemView) convertView;
		}

		itemView.bind(getItem(position));

		return itemView;
	}

}
