/*
 * Fills a grid of ModeBean scenes, where each cell shows a name and an icon whose look depends on
 * whether the cell is the selected one. A cell counts as selected when its position equals that
 * mode's getIndex; a selected cell gets the text_color color, the open image path and the
 * highlighted placeholder, and any other cell gets a dark text color, the closed path and the
 * plain placeholder. A null or empty path falls back to a local drawable instead of loading.
 */
package com.melsator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.squareup.picasso.Picasso;
import com.melsator.bean.ModeBean;

import java.util.List;

public class SceneGridAdapter extends BaseAdapter {

	private Context context;
	private List<ModeBean> modes;
	private LayoutInflater inflater;

	public SceneGridAdapter(Context context, List<ModeBean> modes) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.modes = modes;
	}

	@Override
	public int getCount() {
		return modes.size();
	}

	@Override
	public Object getItem(int position) {
		return modes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SceneGridViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zhotel_scence_grid_item,
					null);
			viewHolder = new SceneGridViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.imageIcon);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (SceneGridViewHolder) convertView.getTag();
		final ModeBean mode = (ModeBean) modes.get(position);
		// A mode without an id gets the fixed "more" icon. Its text color is reset to the
		// unselected color.
		if (null == mode.getId()) {
			// Cancelling stops an earlier load for this recycled ImageView from replacing the
			// fixed icon.
			Picasso.with(context).cancelRequest(viewHolder.iconView);
			viewHolder.iconView.setImageResource(R.drawable.ic_sence_more);
			viewHolder.nameView.setTextColor(Color.parseColor("#100c16"));
		} else {
			String path = "";
			// Selection is read from each mode's own index: a mode at position 2 with getIndex 2
			// is drawn selected, while one with getIndex 0 at position 2 is not.
			if(position == mode.getIndex()){
				viewHolder.nameView.setTextColor(context.getResources()
						.getColor(R.color.text_color));
				if(null ==mode.getOpenFilePath() || "".equals(mode.getOpenFilePath()))
					path = "";
				else
					path = System.getProperty("melsator.images", "http://server.example:8081") + mode.getOpenFilePath();
			}else{
				viewHolder.nameView.setTextColor(Color.parseColor("#100c16"));
				if(null ==mode.getCloseFilePath() || "".equals(mode.getCloseFilePath()))
					path = "";
				else
					path = System.getProperty("melsator.images", "http://server.example:8081") + mode.getCloseFilePath();
			}
			// No image to fetch, so any pending load for the recycled view is cancelled before the
			// local drawable is set, or that load could overwrite it.
			if("".equals(path)){
				Picasso.with(context).cancelRequest(viewHolder.iconView);
				if(position == mode.getIndex())
					viewHolder.iconView.setImageResource(R.drawable.ic_scence_icon_h);
				else
					viewHolder.iconView.setImageResource(R.drawable.ic_scence_icon);
			}else if(position == mode.getIndex()){
				Picasso.with(context).load(path).placeholder(R.drawable.ic_scence_icon_h)
					.into(viewHolder.iconView);
			}else{
				Picasso.with(context).load(path).placeholder(R.drawable.ic_scence_icon)
					.into(viewHolder.iconView);
			}
			
		}
		// The name is written in every branch, including modes with a null id.
		viewHolder.nameView.setText(mode.getName());
		return convertView;
	}

}
