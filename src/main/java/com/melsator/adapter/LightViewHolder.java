/*
 * Holds the name text and icon of one light row for reuse.
 */
package com.melsator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LightViewHolder {
	public TextView nameView;
	public ImageView iconView;
}
