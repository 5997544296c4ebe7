/*
 * Posts a RoomDialogCancelEvent on the default EventBus when the dialog it is attached to is
 * cancelled; HomeFragment attaches it to the room list dialog.
 */
package com.melsator.home;

import android.content.DialogInterface;

import com.melsator.ui.RoomDialogCancelEvent;

import de.greenrobot.event.EventBus;

class HomeCancelListener implements DialogInterface.OnCancelListener {
	final HomeFragment home;

	HomeCancelListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		EventBus.getDefault().post(new RoomDialogCancelEvent());
	}
}
