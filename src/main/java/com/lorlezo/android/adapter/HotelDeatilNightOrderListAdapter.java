/*
 * Fills a ListView with one HotelDetailNightOrderRoomPriceListItemView per LoadHotelSelfPriceBean.
 * Every row shares the same order bean and hotel phone, and each bind receives them.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.beans.LoadHotelSelfPriceBean;
import com.lorlezo.android.views.HotelDetailNightOrderRoomPriceListItemView;
import com.lorlezo.android.views.HotelDetailNightOrderRoomPriceListItemView_;

import java.util.ArrayList;

/**
 * 酒店详情夜间房列表适配器: one row per room, priced for the check-in night (the room's first
 * price detail). A row writes the chosen room into the order bean and hands on the hotel phone.
 */
public class HotelDeatilNightOrderListAdapter extends BaseAdapter {

	ArrayList<LoadHotelSelfPriceBean> list = new ArrayList<LoadHotelSelfPriceBean>();
	ConfirOrderBean orderBean;
	String hotelPhone;

	public void setList(ArrayList<LoadHotelSelfPriceBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Neither this setter nor setHotelPhone redraws, so call them before setList if the first rows
	 * are to get these values; rows already drawn keep the old values until they are bound again.
	 */
	public void setOrderBean(ConfirOrderBean orderBean) {
		this.orderBean = orderBean;
	}

	public void setHotelPhone(String hotelPhone) {
		this.hotelPhone = hotelPhone;
	}

	@Override
	public int getCount() {
		// A null list counts as empty here.
		return list == null ? 0 : list.size();
	}

	@Override
	public LoadHotelSelfPriceBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotelDetailNightOrderRoomPriceListItemView itemView;
		if (convertView == null) {
			itemView = HotelDetailNightOrderRoomPriceListItemView_.build(parent.getContext());
		} else {
			itemView = (HotelDetailNightOrderRoomPriceListItemView) convertView;
		}

		LoadHotelSelfPriceBean room = getItem(position);
		// Each room needs at least one price detail, since element 0 is read without a check.
		itemView.bind(room, room.getPDetailS().get(0), orderBean, hotelPhone);

		return itemView;
	}

}
