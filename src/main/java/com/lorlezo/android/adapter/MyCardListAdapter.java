/*
 * Shows CardsBean membership cards in a list, one ChooseCardListItemView per row. setCards stores
 * the list and a title, and setSelectedPosition stores an index. Each calls notifyDataSetChanged,
 * so visible rows are rebuilt through getView. getView reuses a recycled row when one is given and
 * binds the card at that position with the flag true.
 */
package com.lorlezo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.views.ChooseCardListItemView;
import com.lorlezo.android.views.ChooseCardListItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡列表适配器
 */
public class MyCardListAdapter extends BaseAdapter {

	/**
	 * Starts empty, so getCount is 0 until setCards runs.
	 */
	List<CardsBean> cards = new ArrayList<CardsBean>();
	
	@Override
	public Object getItem(int position) {
		return getCard(position);
	}
	
	private String cardTitle;
	/**
	 * 设置会员卡列表
	 * @param cards
	 * @param title
	 */
	public void setCards(List<CardsBean> cards,String title) {
		this.cards = cards;
		this.cardTitle = title;
		notifyDataSetChanged();
	}
	
	private int selectedPosition = -1;// 选中的位置
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cards.size();
	}
	
	public CardsBean getCard(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseCardListItemView itemView;
		if (convertView == null) {
			itemView = ChooseCardListItemView_.create(parent.getContext());
		} else {
			itemView = (ChooseCardListItemView) convertView;
		}
		
 		itemView.bind(getCard(position),true);
		
		return itemView;
	}

}
