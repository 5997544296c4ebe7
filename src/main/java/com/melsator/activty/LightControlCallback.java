package com.melsator.activty;

import android.widget.Toast;

import com.melsator.service.ResultListener;

/**
 * The reply to a light command: null is success; an empty reply shows the hotel wifi prompt, any
 * other text is shown and the lights' state is read again.
 */
class LightControlCallback implements ResultListener {
	final LightActivity activity;

	LightControlCallback(LightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		if (result != null) {
			if ("".equals(result)) {
				Toast.makeText(activity, "请连接酒店wifi重试,萌萌哒!", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
				activity.requestHostLogin();
			}
		}
	}
}
