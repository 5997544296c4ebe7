/*
 * Backs a room list with RoomBean items; the list starts empty and is replaced whole by setRooms.
 * Each row is a RoomItemView built through RoomItemView_.build and refilled through bind on every
 * call.
 */
package com.melsator.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melsator.bean.RoomBean;
import com.melsator.view.RoomItemView;
import com.melsator.view.RoomItemView_;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends BaseAdapter {

	List<RoomBean> rooms = new ArrayList<RoomBean>();

	@Override
	public Object getItem(int position) {
		return getRoom(position);
	}

	public void setRooms(List<RoomBean> rooms) {
		// The caller's list is kept by reference, so later changes to it need another
		// notifyDataSetChanged to be shown.
		this.rooms = rooms;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rooms.size();
	}

	public RoomBean getRoom(int position) {
		return (RoomBean) rooms.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		RoomItemView roomItemView;
		if (convertView == null) {
			roomItemView = RoomItemView_.build(viewGroup.getContext());
		} else {
			// A recycled view is cast straight to RoomItemView because this adapter only ever
			// creates that type.
			roomItemView = (RoomItemView) convertView;
		}
		roomItemView.bind(rooms.get(position));
		return roomItemView;
	}
}
