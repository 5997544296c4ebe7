/*
 * Receives the two broadcast actions registered in the activity's onCreate and only logs them: one
 * for a failed key check in the manifest, one for a network error. Any other action does nothing.
 */
package com.lorlezo.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * SDK 广播接收者
 */
public class MelsatorMainActivity$SDKReceiver extends BroadcastReceiver {

	final MelsatorMainActivity activity;

	public MelsatorMainActivity$SDKReceiver(MelsatorMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("permission check error")) {
			Log.e("dev","key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
		} else if (action.equals("network error")) {
			Log.e("dev","网络出错");
		}
	}
}
