/*
 * Caches the name, icon and content views of one scene mode row.
 */
package com.melsator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SceneModeViewHolder {
	public TextView nameView;
	public ImageView iconView;
	public TextView contentView;
}
