/*
 * Click handler that dismisses the SceneDialog it holds; that dialog attaches it to its close
 * image.
 */
package com.melsator.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final SceneDialog dialog;

	DismissClickListener(SceneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
