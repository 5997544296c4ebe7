/*
 * Click listener that forwards a tap on the reply row's avatar to onUserImageClick.
 */
package com.lorlezo.android.views;

import android.view.View;

class AppSnsReplaySearchListItemView_$1 implements View.OnClickListener {

	final AppSnsReplaySearchListItemView_ itemView;

	AppSnsReplaySearchListItemView_$1(AppSnsReplaySearchListItemView_ itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View view) {
		itemView.onUserImageClick();
	}
}
