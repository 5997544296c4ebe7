/*
 * Lists ReChargeMoneyBean recharge options, one ReChargeMoneyListItemView per row, and passes a
 * shared amount to every row. setRechargeMoneys sets the list and that amount together, then calls
 * notifyDataSetChanged. Each row then redraws through getView with the new amount. getView builds
 * a view only when no recycled one is given.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.ReChargeMoneyBean;
import com.lorlezo.android.views.ReChargeMoneyListItemView;
import com.lorlezo.android.views.ReChargeMoneyListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员充值金额列表
 */
public class RechargeMoneyListAdapter extends BaseAdapter {

	List<ReChargeMoneyBean> rechargeMoneys = new ArrayList<ReChargeMoneyBean>();
	@Override
	public Object getItem(int position) {
		return getRechargeMoney(position);
	}
	
	/**
	 * 设置充值金额列表
	 * @param rechargeMoneys
	 * @param defaultAmount
	 */
	public void setRechargeMoneys(List<ReChargeMoneyBean> rechargeMoneys , int defaultAmount) {
		this.rechargeMoneys = rechargeMoneys;
		this.amount = defaultAmount;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return rechargeMoneys.size();
	}
	
	public ReChargeMoneyBean getRechargeMoney(int position) {
		return rechargeMoneys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Starts at 200 and is used until setRechargeMoneys supplies defaultAmount. Every row receives
	 * the same value.
	 */
	private int amount = 200;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReChargeMoneyListItemView itemView;
		if (convertView == null) {
			itemView = ReChargeMoneyListItemView_.build(parent.getContext());
		} else {
			itemView = (ReChargeMoneyListItemView) convertView;
		}
		itemView.bindData(getRechargeMoney(position),amount);
		
		return itemView;
	}

}
