/*
 * Click handler that closes the dialog owned by its UpdateDialog without starting any download.
 */
package com.melsator.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final UpdateDialog updateDialog;

	CancelClickListener(UpdateDialog updateDialog) {
		this.updateDialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		updateDialog.dialog.dismiss();
	}
}
