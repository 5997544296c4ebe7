/*
 * Fills a ListView with one CitiesListItemView per City through bindCity; setCities swaps the list
 * and redraws.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.City;
import com.lorlezo.android.views.CitiesListItemView;
import com.lorlezo.android.views.CitiesListItemView_;

import java.util.ArrayList;

/**
 * Cities found by the city picker's search box, one name a row.
 */
public class CitiesListAdapter extends BaseAdapter {

	private ArrayList<City> cities = new ArrayList<City>();

	/**
	 * Keeps the given list by reference, and a null list would make getCount throw.
	 */
	public void setCities(ArrayList<City> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so a new search result reuses the same ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CitiesListItemView itemView;
		// Recycled rows are cast back and bound again; there is only one row type.
		if (convertView == null) {
			itemView = CitiesListItemView_.create(parent.getContext());
		} else {
			itemView = (CitiesListItemView) convertView;
		}
		itemView.bindCity(cities.get(position));
		return itemView;
	}

}
