/*
 * Lists ModeBean scene modes in the zhotel_scence_list_item layout, showing each mode's name, an
 * icon, and a label that tells system modes from user modes. A row is inflated once and its
 * children cached in a SceneModeViewHolder tag. On every call the icon path is rebuilt from the
 * melsator.images base plus getMorePath and loaded again.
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
import com.melsator.bean.ModeBean;

import java.util.List;

public class SceneModeAdapter extends BaseAdapter {


	private Context context;
	private List<ModeBean> modes;
	private LayoutInflater inflater;

	public SceneModeAdapter(Context context, List<ModeBean> modes) {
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
		ModeBean mode = (ModeBean)modes.get(position);
		SceneModeViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zhotel_scence_list_item,
					null);
			viewHolder = new SceneModeViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.imageIcon);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (SceneModeViewHolder) convertView.getTag();
		final ModeBean modeItem = (ModeBean) modes.get(position);		
		String path = "";
		// The path is always built and a load is always started; ic_scenemode_allopen shows while
		// loading and if the load fails.
		path = System.getProperty("melsator.images", "http://server.example:8081") +modeItem.getMorePath();
		Picasso.with(context).load(path).placeholder(R.drawable.ic_scenemode_allopen).error(R.drawable.ic_scenemode_allopen)
				.into(viewHolder.iconView);
		viewHolder.nameView.setText(modeItem.getName());
		// isSystem chooses between two fixed labels, one for system-defined modes and one for
		// user-defined modes.
		if (mode.isSystem()) {
			viewHolder.contentView.setText("系统定义");
		}else
			viewHolder.contentView.setText("用户自定义");
		return convertView;
	}

}
