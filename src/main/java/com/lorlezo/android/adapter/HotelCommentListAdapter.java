/*
 * Fills a ListView with one CommentsListItemView per HotelCommentList entry; setCommentList swaps
 * the list and redraws.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.HotelCommentList;
import com.lorlezo.android.views.CommentsListItemView;
import com.lorlezo.android.views.CommentsListItemView_;

import java.util.ArrayList;

/**
 * 酒店点评列表适配器
 */
public class HotelCommentListAdapter extends BaseAdapter {

	ArrayList<HotelCommentList> commentList = new ArrayList<HotelCommentList>();

	/**
	 * Keeps the given list by reference, and a null list would make getCount throw.
	 */
	public void setCommentList(ArrayList<HotelCommentList> commentList) {
		this.commentList = commentList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return commentList.size();
	}

	@Override
	public HotelCommentList getItem(int position) {
		return commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when a new list is set.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentsListItemView itemView;
		if (convertView == null) {
			// Recycled rows are cast back and bound again; there is one row type.
			itemView = CommentsListItemView_.create(parent.getContext());
		} else {
			itemView = (CommentsListItemView) convertView;
		}

		itemView.bind(getItem(position));

		return itemView;
	}

}
