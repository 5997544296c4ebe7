/*
 * Caches the name and icon views of one scene grid cell.
 */
package com.melsator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SceneGridViewHolder {
	public TextView nameView;
	public ImageView iconView;
}
