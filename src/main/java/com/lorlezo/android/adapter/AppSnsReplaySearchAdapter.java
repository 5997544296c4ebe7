/*
 * Fills a ListView with one AppSnsReplaySearchListItemView per SnsReplayBean; setReplies swaps the
 * whole list and redraws.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.SnsReplayBean;
import com.lorlezo.android.views.AppSnsReplaySearchListItemView;
import com.lorlezo.android.views.AppSnsReplaySearchListItemView_;

import java.util.ArrayList;

/**
 * 评论列表适配器: one row per reply.
 */
public class AppSnsReplaySearchAdapter extends BaseAdapter {

	ArrayList<SnsReplayBean> replies = new ArrayList<SnsReplayBean>();

	/**
	 * The list is kept by reference, not copied, and a null list would make getCount throw.
	 */
	public void setReplies(ArrayList<SnsReplayBean> replies) {
		this.replies = replies;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public SnsReplayBean getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they shift when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppSnsReplaySearchListItemView itemView;
		// A recycled row is cast back and bound again; only one row type exists here.
		if (convertView == null) {
			itemView = AppSnsReplaySearchListItemView_.create(parent.getContext());
		} else {
			itemView = (AppSnsReplaySearchListItemView) convertView;
		}

		itemView.bind(getItem(position));

		return itemView;
	}

}
