/*
 * Shows a list of EquimentBean devices, each as a name and an icon loaded over the network.
 * getView inflates zhotel_light_list_item for a new row, picks the open or closed image by the
 * item's getIndex, and prefixes it with the base address from the melsator.images system property.
 * The holder is attached as the row's tag on every call, so a recycled row can hand it back.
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

public class LightAdapter extends BaseAdapter {

	private Context context;
	private List<EquimentBean> equipments;

	private LayoutInflater inflater;

	public LightAdapter(Context context, List<EquimentBean> equipments) {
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
		LightViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zhotel_light_list_item,
					null);
			viewHolder = new LightViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.imageIcon);
			
		} else
			viewHolder = (LightViewHolder) convertView.getTag();
		final EquimentBean equipment = (EquimentBean) equipments.get(position);
		String path= "";
		if (1 == equipment.getIndex()){
			path = System.getProperty("melsator.images", "http://server.example:8081") + equipment.getOpenImage();
		}else
			path = System.getProperty("melsator.images", "http://server.example:8081") + equipment.getCloseImage();
		Picasso.with(context).load(path).placeholder(R.drawable.ic_light_color_h).error(R.drawable.ic_light_color_h)
				.into(viewHolder.iconView);
		viewHolder.nameView.setText(equipment.getEquipmentName());
		// The tag is written here rather than at inflation, so this line must stay before the
		// return or reused rows would get no holder back.
		convertView.setTag(viewHolder);
		return convertView;
	}

}
