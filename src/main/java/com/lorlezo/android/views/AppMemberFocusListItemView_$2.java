/*
 * Click listener that forwards a click on the follow button to the row's onFocusClick handler.
 */
package com.lorlezo.android.views;

import android.view.View;

class AppMemberFocusListItemView_$2 implements View.OnClickListener {

	final AppMemberFocusListItemView_ itemView;

	AppMemberFocusListItemView_$2(AppMemberFocusListItemView_ itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View view) {
		itemView.onFocusClick();
	}
}
