/*
 * Handles the reply to a sent command by showing the reply text as a long toast, clearing the
 * isFromScan preference when the text is non-empty, and reloading the device state once after a
 * power-on command. Null replies or a detached fragment are ignored.
 */
package com.melsator.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.melsator.service.ResultListener;

class CommandResultHandler implements ResultListener {
		
		final AirConditionFragment owner;

		CommandResultHandler(AirConditionFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onSuccess(String data) {
			if (data != null && owner.getActivity() != null) {
				if ("".equals(data)) {
					Toast.makeText(owner.getActivity(), "", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(owner.getActivity(), data, Toast.LENGTH_LONG).show();
					SharedPreferences pref = owner.getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);

					SharedPreferences.Editor editor = pref.edit();
					editor.putString("isFromScan", "");

					// commit writes the change synchronously before the toast handling finishes.
					editor.commit();
				}
				if(owner.pendingOff){
					owner.reportStatus(owner.getActivity());
					owner.pendingOff = false;
				}			}
			
		}
	}
