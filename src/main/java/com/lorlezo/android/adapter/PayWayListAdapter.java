/*
 * Lists PayWayItemBean payment ways and hands each row the selected pay-mode code so the row
 * itself decides whether it shows as chosen.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.PayWayItemBean;
import com.lorlezo.android.views.PayWayListItemView;
import com.lorlezo.android.views.PayWayListItemView_;

import java.util.ArrayList;

/**
 * 支付方式列表适配器
 */
public class PayWayListAdapter extends BaseAdapter {

	ArrayList<PayWayItemBean> payWays = new ArrayList<PayWayItemBean>();

	/**
	 * Pay-mode code of the way shown as chosen.
	 */
	private String selectedPayWay;

	/**
	 * 设置支付方式列表及选中的支付方式
	 */
	public void setData(ArrayList<PayWayItemBean> payWays, String selectedPayWay) {
		this.payWays = payWays;
		this.selectedPayWay = selectedPayWay;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return payWays.size();
	}

	/**
	 * Returns the bean type rather than Object, so getView can pass it to bind without a cast.
	 */
	@Override
	public PayWayItemBean getItem(int position) {
		return payWays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayWayListItemView itemView;
		if (convertView == null) {
			itemView = PayWayListItemView_.create(parent.getContext());
		} else {
			itemView = (PayWayListItemView) convertView;
		}

		// A recycled row is rebound with the current selection, so a change of selectedPayWay
		// reaches it on the next redraw.
		itemView.bind(getItem(position), selectedPayWay);

		return itemView;
	}

}
