/*
 * Shows HotelCommentBean entries as MyWaitingCommentsListItemView rows, making a row through
 * MyWaitingCommentsListItemView_.create when none is offered for reuse.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.HotelCommentBean;
import com.lorlezo.android.views.MyWaitingCommentsListItemView;
import com.lorlezo.android.views.MyWaitingCommentsListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 待点评列表适配器
 */
public class MyCommentsListAdapter extends BaseAdapter {

	List<HotelCommentBean> comments = new ArrayList<HotelCommentBean>();

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	/**
	 * Swaps in the caller's list without copying and triggers a redraw; passing null makes the
	 * next getCount throw a NullPointerException.
	 */
	public void setData(List<HotelCommentBean> comments) {
		this.comments = comments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	/**
	 * Throws IndexOutOfBoundsException when position is outside 0 to size minus one.
	 */
	public HotelCommentBean getComment(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they are not stable across setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyWaitingCommentsListItemView itemView;
		if (convertView == null) {
			itemView = MyWaitingCommentsListItemView_.create(parent.getContext());
		} else {
			itemView = (MyWaitingCommentsListItemView) convertView;
		}

		itemView.bind(getComment(position));

		return itemView;
	}

}
