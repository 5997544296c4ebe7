/*
 * Positive-button handler for the add-success dialog. It posts a ModifyMyPassagerSuccessEvent and
 * finishes the activity without setting a result, unlike the edit-success handler.
 */
package com.lorlezo.android.activity;

import android.content.DialogInterface;

import com.lorlezo.android.otto.ModifyMyPassagerSuccessEvent;

import de.greenrobot.event.EventBus;

class ModifyMypassagerActivity$2 implements DialogInterface.OnClickListener {
	final ModifyMypassagerActivity activity;

	ModifyMypassagerActivity$2(ModifyMypassagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EventBus.getDefault().post(new ModifyMyPassagerSuccessEvent());
		activity.finish();
	}
}
