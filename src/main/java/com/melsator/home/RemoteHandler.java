/*
 * Turns controller messages into UI actions on the handler's thread: code 1001 shows a short toast
 * if the fragment is attached, and code 1002 schedules a reachability check 300 ms later.
 */
package com.melsator.home;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RemoteHandler extends Handler {
	final TvRemoteFragment fragment;

	RemoteHandler(TvRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			if (fragment.getActivity() != null)
				Toast.makeText(fragment.getActivity(), "无法连接到控制目标",
						Toast.LENGTH_SHORT).show();
			break;
		case 1002:
			fragment.checkReachableAfter(300);
			break;
		}
	}
}
