/*
 * Fills a ListView with one ChooseCardListItemView per CardsBean. Every row gets the chosen card
 * number and settles its own look through bindSelection.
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
 * 选择会员卡列表适配器
 */
public class ChooseCardListAdapter extends BaseAdapter {

	/**
	 * Replaced, not copied, by setCards; a null list would make getCount throw.
	 */
	List<CardsBean> cards = new ArrayList<CardsBean>();

	/**
	 * Number of the card shown as chosen.
	 */
	private String selectedCardNo;

	@Override
	public Object getItem(int position) {
		// Returns the same bean as getCard, typed as Object for the list.
		return getCard(position);
	}

	/**
	 * 设置会员卡列表及选中的卡号
	 */
	public void setCards(List<CardsBean> cards, String selectedCardNo) {
		this.cards = cards;
		this.selectedCardNo = selectedCardNo;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	/**
	 * Gives callers typed access; a position outside the list throws.
	 */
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
			// Recycled rows are cast back and bound again; the cast holds because there is one row
			// type.
			itemView = ChooseCardListItemView_.create(parent.getContext());
		} else {
			itemView = (ChooseCardListItemView) convertView;
		}

		itemView.bindSelection(getCard(position), selectedCardNo);

		return itemView;
	}

}
