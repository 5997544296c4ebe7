/*
 * Positive-button handler for the edit-success dialog. It sets the activity's result to
 * PublicField.RESULT_SUCCESS, posts a ModifyMyPassagerSuccessEvent and finishes; the result is set
 * before finish so the caller receives it.
 */
package com.lorlezo.android.activity;

import android.content.DialogInterface;

import com.lorlezo.android.otto.ModifyMyPassagerSuccessEvent;
import com.lorlezo.android.tools.PublicField;

import de.greenrobot.event.EventBus;

class ModifyMypassagerActivity$1 implements DialogInterface.OnClickListener {
	final ModifyMypassagerActivity activity;

	ModifyMypassagerActivity$1(ModifyMypassagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setResult(PublicField.RESULT_SUCCESS);
		EventBus.getDefault().post(new ModifyMyPassagerSuccessEvent());
		activity.finish();
	}
}
