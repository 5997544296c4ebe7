/*
 * Fills a ListView with one ChooseVoucherListItemView per SelectListItem and passes both selected
 * codes to every row. Each clear method drops one code and redraws, while the other code stays.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.SelectListItem;
import com.lorlezo.android.views.ChooseVoucherListItemView;
import com.lorlezo.android.views.ChooseVoucherListItemView_;

import java.util.ArrayList;

/**
 * 选择优惠券/特权券列表适配器: regular and special vouchers in one list, each kind with its own
 * selected code.
 */
public class ChooseVoucherListAdapter extends BaseAdapter {

	ArrayList<SelectListItem> items = new ArrayList<SelectListItem>();

	/**
	 * Selected regular voucher code and selected special voucher code.
	 */
	private String voucherNo, vouchersepicNo;

	/**
	 * Replaces the list and both codes at once; the list is kept by reference and must not be
	 * null.
	 */
	public void setData(ArrayList<SelectListItem> items, String voucherNo, String vouchersepicNo) {
		this.items = items;
		this.voucherNo = voucherNo;
		this.vouchersepicNo = vouchersepicNo;
		notifyDataSetChanged();
	}

	// 取消选中的特权券
	public void clearSpecSelection() {
		// Null means no special voucher is passed to the rows as chosen, and the regular code is
		// left as it was.
		vouchersepicNo = null;
		notifyDataSetChanged();
	}

	// 取消选中的优惠券
	public void clearVoucherSelection() {
		// Mirrors clearSpecSelection for the regular code and leaves the special code in place.
		voucherNo = null;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public SelectListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseVoucherListItemView itemView;
		if (convertView == null) {
			// Recycled rows are cast back and bound again with the current codes.
			itemView = ChooseVoucherListItemView_.create(parent.getContext());
		} else {
			itemView = (ChooseVoucherListItemView) convertView;
		}

		itemView.bind(getItem(position), voucherNo, vouchersepicNo);

		return itemView;
	}

}
