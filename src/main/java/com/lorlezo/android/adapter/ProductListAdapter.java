/*
 * Exposes ProductBean items as ProductListItemView rows. Rows come from the package-visible
 * products field, which starts empty. getCount, getItem and getView read that field by position.
 * getView reuses a recycled row view when given one, otherwise it creates one, and binds the
 * product together with the value 0.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.views.ProductListItemView;
import com.lorlezo.android.views.ProductListItemView_;
import com.melsator.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {

	List<ProductBean> products = new ArrayList<ProductBean>();
	
	@Override
	public Object getItem(int position) {
		return getProduct(position);
	}
	
	@Override
	public int getCount() {
		return products.size();
	}
	
	public ProductBean getProduct(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductListItemView itemView;
		if (convertView == null) {
			itemView = ProductListItemView_.create(parent.getContext());
		} else {
			itemView = (ProductListItemView) convertView;
		}
		
   		itemView.bind(getProduct(position),0);
		
		return itemView;
	}

}
