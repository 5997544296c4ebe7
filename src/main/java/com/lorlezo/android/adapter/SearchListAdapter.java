/*
 * Lists areas of any AreaInterface type as AreasListItemView rows. setAreas replaces the list and
 * notifies observers. getView reuses a recycled row when given one and binds the area at that
 * position.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.AreaInterface;
import com.lorlezo.android.views.AreasListItemView;
import com.lorlezo.android.views.AreasListItemView_;

import java.util.ArrayList;

public class SearchListAdapter extends BaseAdapter {

	/**
	 * The wildcard lets setAreas accept a list of any AreaInterface subtype. Elements are read
	 * back only as AreaInterface, through getArea.
	 */
	private ArrayList<? extends AreaInterface> areas = new ArrayList<AreaInterface>();

	@Override
	public Object getItem(int position) {
		return getArea(position);
	}

	public void setAreas(ArrayList<? extends AreaInterface> areas) {
		this.areas = areas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	public AreaInterface getArea(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreasListItemView itemView;
		if (convertView == null) {
			itemView = AreasListItemView_.create(parent.getContext());
		} else {
			itemView = (AreasListItemView) convertView;
		}
		itemView.bind(getArea(position));
		return itemView;
	}

}
