/*
 * Binds a list of MenuItem objects to chat rows, using a left or a right row layout chosen by each
 * item's isEnabled flag. getItemViewType and getViewTypeCount report these two kinds, so the list
 * only hands back a recycled row built from the same layout. getView inflates a row once, caches
 * its child views in a ChatViewHolder stored as the row's tag, and on every call refills the texts
 * and starts an avatar load taken from the item's getType value.
 */
package com.melsator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.squareup.picasso.Picasso;
import com.melsator.bean.MenuItem;

import java.util.List;

public class ChatAdapter extends BaseAdapter {

	private Context context;
	private List<MenuItem> messages;
	private LayoutInflater inflater;

	public ChatAdapter(Context context, List<MenuItem> messages) {
		this.messages = messages;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an id follows the slot in the list rather than a
		// particular item.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// 0 for messages shown on the left, 1 for the right
		return messages.get(position).isEnabled() ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns (0 and 1); the list keeps one recycle
		// pool per type.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItem message = (MenuItem) messages.get(position);
		boolean isLeft = message.isEnabled();
		ChatViewHolder viewHolder = null;
		// Only a new row is inflated; a recycled convertView already has the matching left or
		// right layout because recycling is split by view type.
		if (convertView == null) {
			if (isLeft)
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_text_left, null);
			else
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_text_right, null);
			viewHolder = new ChatViewHolder();
			viewHolder.sendTimeView = (TextView) convertView
					.findViewById(R.id.tv_sendtime);
			viewHolder.userNameView = (TextView) convertView
					.findViewById(R.id.tv_username);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.tv_chatcontent);
			viewHolder.headView = (ImageView) convertView
					.findViewById(R.id.iv_userhead);
			viewHolder.isLeft = isLeft;
			// Keeping the holder as the tag lets later reuse of this row skip the findViewById
			// lookups.
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ChatViewHolder) convertView.getTag();
		viewHolder.sendTimeView.setText(message.getSubtitle());
		viewHolder.userNameView.setText(message.getTitle());
		// The message body shown in the content view comes from getIconUrl.
		viewHolder.contentView.setText(message.getIconUrl());
		if (message.getType() != null) {
			try {
				// getType is loaded as the image source and scaled to fit the avatar view, with
				// user_icon shown while loading and on failure; any exception from building the
				// request is caught so the row is still returned.
				Picasso.with(context).load(message.getType()).fit()
						.placeholder(R.drawable.user_icon)
						.error(R.drawable.user_icon)
						.into(viewHolder.headView);
			} catch (Exception e1) {

			}
		}
		return convertView;
	}

}
