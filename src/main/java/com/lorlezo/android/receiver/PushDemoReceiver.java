/*
 * Handles broadcasts from the Getui push SDK by branching on the integer action in the intent
 * extras. For pass-through messages it sends a receipt back through PushManager and logs the
 * payload. For the client-ID action it reads the ID into a local variable, and it ignores every
 * other action.
 */
package com.lorlezo.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;

public class PushDemoReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			// The task and message IDs identify this message in the feedback call that follows.
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(
					context, taskid, messageid, 90001);
			// The feedback result is only printed; a failed receipt does not stop the payload from
			// being logged.
			System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

			// A message can arrive without a payload, so logging is skipped when the array is
			// null.
			if (payload != null) {
				// Decodes the bytes with the platform default charset.
				String data = new String(payload);

				Log.d("GetuiSdkDemo", "Got Payload:" + data);
			}

			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");

			break;

		default:
			break;
		}
	}

}
