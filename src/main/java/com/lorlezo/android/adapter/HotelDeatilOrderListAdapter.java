/*
 * Backs an ExpandableListView. Each LoadHotelDetailPriceInfo4Bean is a group drawn by
 * HotelDetailOrderListItemView, and each HotelAddPriceBean in its add-price list is a child drawn
 * by HotelDetailOrderRoomPriceListItemView. All children share the order bean and the hotel phone,
 * which go into each child's bind along with the group and the child index.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.beans.HotelAddPriceBean;
import com.lorlezo.android.beans.LoadHotelDetailPriceInfo4Bean;
import com.lorlezo.android.views.HotelDetailOrderListItemView;
import com.lorlezo.android.views.HotelDetailOrderListItemView_;
import com.lorlezo.android.views.HotelDetailOrderRoomPriceListItemView;
import com.lorlezo.android.views.HotelDetailOrderRoomPriceListItemView_;

import java.util.ArrayList;

/**
 * 酒店详情全日房列表适配器: one group per room type, one child per price plan of that room type.
 * A plan row writes the chosen room into the order bean and hands on the hotel phone.
 */
public class HotelDeatilOrderListAdapter extends BaseExpandableListAdapter {

	ArrayList<LoadHotelDetailPriceInfo4Bean> list = new ArrayList<LoadHotelDetailPriceInfo4Bean>();
	ConfirOrderBean orderBean;
	String hotelPhone;

	public void setList(ArrayList<LoadHotelDetailPriceInfo4Bean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Neither this setter nor setHotelPhone redraws, so set them before setList if the first
	 * children drawn are to get them.
	 */
	public void setOrderBean(ConfirOrderBean orderBean) {
		this.orderBean = orderBean;
	}

	public void setHotelPhone(String hotelPhone) {
		this.hotelPhone = hotelPhone;
	}

	@Override
	public int getGroupCount() {
		// A null list means there are no groups.
		return list == null ? 0 : list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with a null add-price list shows no children, so the list has no child to ask
		// getChild for.
		ArrayList<HotelAddPriceBean> prices = getGroup(groupPosition).getAddPriceList();
		return prices == null ? 0 : prices.size();
	}

	@Override
	public LoadHotelDetailPriceInfo4Bean getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public HotelAddPriceBean getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition).getAddPriceList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, and with hasStableIds false the list does not rely on
		// them.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		HotelDetailOrderListItemView itemView;
		// The expandable list keeps group views and child views in separate recycle pools, so the
		// casts here and in getChildView match.
		if (convertView == null) {
			itemView = HotelDetailOrderListItemView_.build(parent.getContext());
		} else {
			itemView = (HotelDetailOrderListItemView) convertView;
		}

		itemView.bindData(getGroup(groupPosition), isExpanded);

		return itemView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		HotelDetailOrderRoomPriceListItemView itemView;
		if (convertView == null) {
			itemView = HotelDetailOrderRoomPriceListItemView_.build(parent.getContext());
		} else {
			itemView = (HotelDetailOrderRoomPriceListItemView) convertView;
		}

		itemView.bindData(getChild(groupPosition, childPosition), getGroup(groupPosition), isLastChild,
				childPosition, orderBean, hotelPhone);

		return itemView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable, so the list's child click callback does not fire for them.
		return false;
	}

}
