/*
 * Click handler for UpdateDialog's download button that starts UpdateService and then closes the
 * dialog.
 */
package com.melsator.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melsator.service.UpdateService;

class DownloadClickListener implements View.OnClickListener {
	final UpdateDialog updateDialog;
	final Context context;

	DownloadClickListener(UpdateDialog updateDialog, Context context) {
		this.updateDialog = updateDialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context,UpdateService.class);
		// The download URL comes from a system property with a fixed default and reaches the
		// service under the extra key "Key_Down_Url".
		intent.putExtra("Key_Down_Url", System.getProperty("melsator.download", "http://download.app.example/c/downloads/p.apk"));
		context.startService(intent);
		updateDialog.dialog.dismiss();
	}
}
