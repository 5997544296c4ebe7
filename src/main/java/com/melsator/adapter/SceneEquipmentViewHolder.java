/*
 * Caches the name, icon and content views of one scene equipment row.
 */
package com.melsator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SceneEquipmentViewHolder {
	public TextView nameView;
	public ImageView iconView;
	public TextView contentView;
}
