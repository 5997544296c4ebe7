/*
 * Shows the reply to SceneDialog's mode command as a toast. A null reply is ignored, and an empty
 * reply shows a fixed hint asking the user to connect to the hotel wifi. Any other text is shown
 * as it is and clears "isFromScan" in the "HostInfo" preferences.
 */
package com.melsator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.melsator.service.ResultListener;

class ToastCallback implements ResultListener {
	final SceneDialog dialog;

	ToastCallback(SceneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String templateData) {
		if (templateData != null) {
			if ("".equals(templateData)) {
				Toast.makeText(dialog.context, "请连接酒店wifi重试,萌萌哒!",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(dialog.context, templateData,
						Toast.LENGTH_LONG).show();
				
				SharedPreferences pref = dialog.context.getSharedPreferences("HostInfo",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = pref.edit();
				edit.putString("isFromScan", "");
				// commit writes the preference synchronously before returning.
				edit.commit();
			}
		}
	}
}
