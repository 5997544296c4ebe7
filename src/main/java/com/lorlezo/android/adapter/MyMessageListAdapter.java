/*
 * Lists MyMessageBean entries; getView builds or reuses a MyMessageListItemView and binds the
 * message at the row's position.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MyMessageBean;
import com.lorlezo.android.views.MyMessageListItemView;
import com.lorlezo.android.views.MyMessageListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息列表适配器
 */
public class MyMessageListAdapter extends BaseAdapter {

	List<MyMessageBean> messages = new ArrayList<MyMessageBean>();

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	/**
	 * Stores the list reference, not a copy, then notifies the view; with a null list getCount
	 * throws.
	 */
	public void setData(List<MyMessageBean> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	/**
	 * Position must lie from 0 to size minus one; for a list of three, getMessage(3) throws
	 * IndexOutOfBoundsException.
	 */
	public MyMessageBean getMessage(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyMessageListItemView itemView;
		if (convertView == null) {
			itemView = MyMessageListItemView_.build(parent.getContext());
		} else {
			itemView = (MyMessageListItemView) convertView;
		}

		itemView.bind(getMessage(position));

		return itemView;
	}

}
