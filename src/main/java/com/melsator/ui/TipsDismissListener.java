/*
 * Click handler that dismisses the TipsDialog it was created with; that dialog's confirm button
 * uses it.
 */
package com.melsator.ui;

import android.view.View;

class TipsDismissListener implements View.OnClickListener {
	final TipsDialog tipsDialog;

	TipsDismissListener(TipsDialog tipsDialog) {
		this.tipsDialog = tipsDialog;
	}

	@Override
	public void onClick(View v) {
		tipsDialog.dismiss();
	}
}
