/*
 * Supplies a flat list of merchant records to an Android list view, one row per merchant.
 * setMerchants swaps in a whole new backing list and asks the view to redraw; getView reuses a
 * recycled row when one is offered and binds the merchant at that position into it.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.MerchantBean;
import com.lorlezo.android.views.MerListItemView;
import com.lorlezo.android.views.MerListItemView_;

import java.util.ArrayList;
import java.util.List;

public class MerListAdapter  extends BaseAdapter{

	List<MerchantBean> merchants = new ArrayList<MerchantBean>();
	
	/**
	 * The given list is held by reference, not copied, and getCount calls size() on it, so passing
	 * null fails at the next redraw.
	 */
	public void setMerchants(List<MerchantBean> merchants){
		this.merchants = merchants;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return getMerchant(position);
	}

	@Override
	public int getCount() {
		return merchants.size();
	}

	public MerchantBean getMerchant(int position) {
		return merchants.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MerListItemView view = null;
		
		// A recycled row is cast straight to MerListItemView, which holds as long as this adapter
		// is the only source of rows for the list.
		if(convertView==null){
			view = MerListItemView_.build(parent.getContext());
		}else{
			view = (MerListItemView) convertView;
		}
		
		view.bind(getMerchant(position),0);
		return view;
	}

}
