/*
 * Click listener that forwards a click on the status label to the row's onAlreadyFocusedClick
 * handler.
 */
package com.lorlezo.android.views;

import android.view.View;

class AppMemberFocusListItemView_$1 implements View.OnClickListener {

	final AppMemberFocusListItemView_ itemView;

	AppMemberFocusListItemView_$1(AppMemberFocusListItemView_ itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View view) {
		itemView.onAlreadyFocusedClick();
	}
}
