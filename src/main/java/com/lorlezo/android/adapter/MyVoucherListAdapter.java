/*
 * Lists MyvouchBean vouchers, one MyVoucherListItemView per row, bound with the bean at the same
 * position that getItem returns.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MyvouchBean;
import com.lorlezo.android.views.MyVoucherListItemView;
import com.lorlezo.android.views.MyVoucherListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表适配器
 */
public class MyVoucherListAdapter extends BaseAdapter {

	List<MyvouchBean> items = new ArrayList<MyvouchBean>();

	@Override
	public Object getItem(int position) {
		return getVoucher(position);
	}

	/**
	 * Stores the given list by reference and asks the view to redraw; a null list makes getCount
	 * throw.
	 */
	public void setItems(List<MyvouchBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public MyvouchBean getVoucher(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so a row's id changes when setItems reorders vouchers.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyVoucherListItemView itemView;
		if (convertView == null) {
			// No view to reuse, so a fresh row is created for the parent's context.
			itemView = MyVoucherListItemView_.create(parent.getContext());
		} else {
			itemView = (MyVoucherListItemView) convertView;
		}

		itemView.bind(getVoucher(position));

		return itemView;
	}

}
