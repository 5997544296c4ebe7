/*
 * Supplies hotel rows to a list widget from a list of SearchHotelsByMapListBean, one
 * HotelListItemView per row. setHotels and setSelectedPosition each store their value and call
 * notifyDataSetChanged so the list redraws. getView reuses a recycled row when given one,
 * otherwise it builds a new view. It then binds the hotel at that position.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.views.HotelListItemView;
import com.lorlezo.android.views.HotelListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表适配器
 */
public class HotelListAdapter extends BaseAdapter {

	/**
	 * Holds the very list passed to setHotels, not a copy. Later changes to that list appear once
	 * observers are notified again.
	 */
	List<SearchHotelsByMapListBean> hotels = new ArrayList<SearchHotelsByMapListBean>();
	
	@Override
	public Object getItem(int position) {
		return getHotel(position);
	}
	
	/**
	 * 设置酒店列表
	 * @param hotels
	 */
	public void setHotels(List<SearchHotelsByMapListBean> hotels) {
		this.hotels = hotels;
		notifyDataSetChanged();
	}
	
	private int selectedPosition = -1;// 选中的位置
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return hotels.size();
	}
	
	public SearchHotelsByMapListBean getHotel(int position) {
		return hotels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotelListItemView itemView;
		if (convertView == null) {
			itemView = HotelListItemView_.build(parent.getContext());
		} else {
			itemView = (HotelListItemView) convertView;
		}
		
		
 		itemView.bindData(getHotel(position));
		
		return itemView;
	}

}
