/*
 * Lists the EquimentBean devices of a scene, each with a name, a content line and an icon. getView
 * inflates zhotel_scence_list_item once and caches its views in a SceneEquipmentViewHolder tag. It
 * then writes the name and content, builds the image path from the melsator.images base plus
 * getOpenImage, and uses getId to pick which local drawable is shown while loading and on failure.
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
import com.melsator.bean.EquimentBean;

import java.util.List;

public class SceneEquipmentAdapter extends BaseAdapter {

	private Context context;
	private List<EquimentBean> equipments;

	private LayoutInflater inflater;

	public SceneEquipmentAdapter(Context context, List<EquimentBean> equipments) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.equipments = equipments;
	}

	@Override
	public int getCount() {
		return equipments.size();
	}

	@Override
	public Object getItem(int position) {
		return equipments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EquimentBean equipment = (EquimentBean) equipments.get(position);
		SceneEquipmentViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zhotel_scence_list_item,
					null);
			viewHolder = new SceneEquipmentViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.imageIcon);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (SceneEquipmentViewHolder) convertView.getTag();
		final EquimentBean equipmentItem = (EquimentBean) equipments.get(position);		
		// Concatenating with "" turns a null name into the text "null" instead of throwing.
		viewHolder.nameView.setText(""
				+ equipmentItem.getEquipmentName());
		// An empty content string shows a fixed default label; a null one takes the else branch
		// and appears as "null".
		if ("".equals(equipmentItem.getContentStr()))
			viewHolder.contentView.setText("全天:关");
		else
			viewHolder.contentView
				.setText(""
						+ equipmentItem
								.getContentStr());
		String path = System.getProperty("melsator.images", "http://server.example:8081") + equipment.getOpenImage();
		
		// Ids "1", "3" and "2" each load the same path but with their own placeholder and error
		// drawable.
		if ("1".equals(equipmentItem.getId()))
			Picasso.with(context).load(path).placeholder(R.drawable.ic_scence_air).error(R.drawable.ic_scence_air)
				.into(viewHolder.iconView);
		else if ("3".equals(equipmentItem.getId()))
			Picasso.with(context).load(path).placeholder(R.drawable.ic_scence_cutain).error(R.drawable.ic_scence_cutain)
			.into(viewHolder.iconView);
		else if ("2".equals(equipmentItem.getId()))
			Picasso.with(context).load(path).placeholder(R.drawable.ic_scence_light).error(R.drawable.ic_scence_light)
			.into(viewHolder.iconView);
		else {
			// Other ids make no request; cancelling clears any load still pending for this
			// recycled ImageView so it cannot later replace the fixed icon.
			Picasso.with(context).cancelRequest(viewHolder.iconView);
			viewHolder.iconView.setImageResource(R.drawable.ic_scence_light);
		}
		return convertView;
	}

}
