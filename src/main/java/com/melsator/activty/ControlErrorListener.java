package com.melsator.activty;

import android.widget.Toast;

import com.melsator.service.ResultListener;

/**
 * The reply to an air conditioner command: null is success. Any reply lets the next command go
 * out; an empty one shows the hotel wifi prompt, any other text is shown.
 */
class ControlErrorListener implements ResultListener {
	final AirConditionActivity activity;

	ControlErrorListener(AirConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.requestSent = false;
		if (result != null) {
			if ("".equals(result)) {
				Toast.makeText(activity, "请连接酒店wifi重试,萌萌哒!", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
			}
		}
	}
}
