/*
 * Lists SearchHotelsByMapListBean rooms for the home screen, one HomeRoomView per row. setRooms
 * replaces the list and notifies observers. After that, getCount, getItem and getView read from it
 * by position. getView reuses a recycled row view when one is passed in, and rebinds it to the
 * room at that position.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.views.HomeRoomView;
import com.lorlezo.android.views.HomeRoomView_;

import java.util.ArrayList;

public class HomeRoomAdapter extends BaseAdapter {

	/**
	 * Starts empty, so the list shows no rows until setRooms is called.
	 */
	private ArrayList<SearchHotelsByMapListBean> rooms = new ArrayList<SearchHotelsByMapListBean>();

	@Override
	public Object getItem(int position) {
		return getRoom(position);
	}

	public void setRooms(ArrayList<SearchHotelsByMapListBean> rooms) {
		this.rooms = rooms;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rooms.size();
	}

	public SearchHotelsByMapListBean getRoom(int position) {
		return rooms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeRoomView itemView;
		if (convertView == null) {
			itemView = HomeRoomView_.create(parent.getContext());
		} else {
			itemView = (HomeRoomView) convertView;
		}

		itemView.bind(rooms.get(position));

		return itemView;
	}

}
