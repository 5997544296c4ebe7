/*
 * Lists FavoretecontactsBean guests through MyPassagerListItemView rows, passing each row the full
 * list plus the choose-mode flag and chosen id so it can draw its check state.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.FavoretecontactsBean;
import com.lorlezo.android.views.MyPassagerListItemView;
import com.lorlezo.android.views.MyPassagerListItemView_;

import java.util.ArrayList;

/**
 * 常用旅客列表适配器
 */
public class MyPassagersListAdapter extends BaseAdapter {

	ArrayList<FavoretecontactsBean> passagers = new ArrayList<FavoretecontactsBean>();

	/**
	 * True when the list is opened to choose a guest for an order.
	 */
	private boolean chooseMode;
	/**
	 * MCU_ID of the guest already chosen; its row is checked in choose mode.
	 */
	private String chosenId = "";

	@Override
	public Object getItem(int position) {
		return getPassager(position);
	}

	/**
	 * 设置常用旅客列表
	 */
	public void setPassagers(ArrayList<FavoretecontactsBean> passagers, boolean chooseMode, String chosenId) {
		// All three fields are set before the single notify, so the redraw sees the new list, mode
		// and chosen id together.
		this.passagers = passagers;
		this.chooseMode = chooseMode;
		this.chosenId = chosenId;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return passagers.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
	 */
	public FavoretecontactsBean getPassager(int position) {
		return passagers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyPassagerListItemView itemView;
		if (convertView == null) {
			itemView = MyPassagerListItemView_.create(parent.getContext());
		} else {
			itemView = (MyPassagerListItemView) convertView;
		}

		// Each row gets the shared list itself, not a copy, together with the current chooseMode
		// and chosenId.
		itemView.bind(getPassager(position), passagers, chooseMode, chosenId);

		return itemView;
	}

}
