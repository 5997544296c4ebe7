/*
 * Caches the child views of one chat row for reuse by getView.
 */
package com.melsator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder {
	public TextView sendTimeView;
	public TextView contentView;
	public TextView userNameView;
	public ImageView headView;
	public boolean isLeft = true;
}
