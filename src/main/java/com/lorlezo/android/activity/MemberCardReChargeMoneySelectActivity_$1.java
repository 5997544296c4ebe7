/*
 * Item-click listener for the amount list. It fetches the ReChargeMoneyBean at the tapped position
 * through the list's own adapter and passes it to moneyListItemClicked, which posts the amount and
 * finishes the activity.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlezo.android.beans.ReChargeMoneyBean;

class MemberCardReChargeMoneySelectActivity_$1 implements AdapterView.OnItemClickListener {
	final MemberCardReChargeMoneySelectActivity_ activity;

	MemberCardReChargeMoneySelectActivity_$1(
			MemberCardReChargeMoneySelectActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		activity.moneyListItemClicked((ReChargeMoneyBean) adapterView
				.getAdapter().getItem(position));
	}
}
