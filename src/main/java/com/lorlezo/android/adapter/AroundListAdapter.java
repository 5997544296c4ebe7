/*
 * Fills a ListView with one AroundListItemView per Baidu map PoiInfo. Every row is bound with the
 * same LatLng, which setData replaces together with the list.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.lorlezo.android.views.AroundListItemView;
import com.lorlezo.android.views.AroundListItemView_;

import java.util.ArrayList;

/**
 * 周边列表适配器: the places found, each with its distance from the given location.
 */
public class AroundListAdapter extends BaseAdapter {

	ArrayList<PoiInfo> poiList = new ArrayList<PoiInfo>();
	/**
	 * Null until setData runs, and passed as it is to each row's bind.
	 */
	LatLng location;

	/**
	 * Holds the caller's list by reference, and a null list would make getCount throw.
	 */
	public void setData(ArrayList<PoiInfo> poiList, LatLng location) {
		this.poiList = poiList;
		this.location = location;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return poiList.size();
	}

	@Override
	public PoiInfo getItem(int position) {
		return poiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AroundListItemView itemView;
		if (convertView == null) {
			// Recycled rows are cast back and bound again with the current location.
			itemView = AroundListItemView_.create(parent.getContext());
		} else {
			itemView = (AroundListItemView) convertView;
		}

		itemView.bind(getItem(position), location);

		return itemView;
	}

}
