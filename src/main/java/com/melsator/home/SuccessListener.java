/*
 * Handles replies to curtain commands. A non-null reply arriving while the fragment is attached is
 * shown as a long toast, and a non-empty one also sets isFromScan to empty in the HostInfo
 * preferences, committed synchronously. Null replies and replies to a detached fragment are
 * ignored.
 */
package com.melsator.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.melsator.service.ResultListener;

class SuccessListener implements ResultListener {
	private final CurtainFragment fragment;

	SuccessListener(CurtainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		if (result != null && fragment.getActivity() != null) {
			if ("".equals(result)) {
				Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_LONG)
						.show();
			} else {
				Toast.makeText(fragment.getActivity(), result,
						Toast.LENGTH_LONG).show();
				SharedPreferences pre = fragment.getActivity()
						.getSharedPreferences("HostInfo",
								Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = pre.edit();
				edit.putString("isFromScan", "");
				edit.commit();
			}
		}
	}
}
