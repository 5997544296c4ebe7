/*
 * Handles the room list loaded for the main activity. It stores the rooms, saves the second room's
 * login date and phone, and checks the scan-login age when the user is not logged in. It then
 * either hands the list to the control tab or, for a scan-type room, opens the capture screen.
 * Results reach the control tab only through the shared tabArguments bundle.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.melsator.android.R;

import com.melsator.activty.MipcaActivityCapture;
import com.melsator.activty.PodControl;
import com.melsator.bean.RoomBean;
import com.melsator.service.RoomListCallback;
import com.melsator.ui.TipsDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class MelsatorMainActivity$4 implements RoomListCallback {
	final MelsatorMainActivity activity;

	MelsatorMainActivity$4(MelsatorMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRoomsLoaded(List<RoomBean> list) {
		(activity).dismissLoadingDialog();
		(activity).rooms.clear();
		// A null or empty list leaves rooms cleared and shows nothing.
		if ((list == null) || (list.size() < 1)) {
			return;
		}
		(activity).rooms.addAll(list);
		// Index 1 is read below, so at least two rooms are needed; a single room shows the tips
		// dialog instead.
		if ( (activity).rooms.size() < 2) {
			new TipsDialog(activity, R.style.CustomDialogTheme).show();
			return;
		}
		RoomBean rm = (activity).rooms.get(1);
		SharedPreferences sharedPreferences = (activity).getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor ep = sharedPreferences.edit();
		String loginDate = rm.getLoginDate();
		ep.putString("loginDate",loginDate);
		ep.putString("phone", rm.getPhone());
		PodControl.getInstance().setPhone(rm.getPhone());
		if (!activity.loginState.isLoggedIn()) {
			long myTime = sharedPreferences.getLong("scanLoginData", 0);
			// loginDate must be a decimal millisecond string. This value and the stored one are
			// yyyyMMddHHmm numbers, so within one day a gap over 200 means more than two hours;
			// for example, 1000 to 1201 gives 201.
			Long loginTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date(new Long(loginDate))));
			if (myTime == 0) {
				sharedPreferences.edit().putLong("scanLoginData", loginTime).commit();
			} else if (loginTime - myTime > 200) {// 扫码登录超时后清除扫码信息
				sharedPreferences.edit().putString("isFromScan", "").commit();
				sharedPreferences.edit().putLong("scanLoginData", 0).commit();
				// Returning before ep.commit leaves loginDate and phone unsaved, although
				// PodControl already holds the phone.
				return;
			} 
		}

		ep.commit();
		if (activity.rooms.size() > 2) {
			activity.tabArguments.putSerializable("list", (Serializable) activity.rooms);
		} else {
			if ("2".equals(rm.getSolutionFlag())) {
				activity.isScan = true;
			} else {
				activity.isScan = false;
			}
			activity.tabArguments.putBoolean("isScan", activity.isScan);
			if ( activity.isScan) {
				Intent openCameraIntent = new Intent();
				openCameraIntent.putExtra("isTv", true);
				openCameraIntent.setClass(activity, MipcaActivityCapture.class);
				openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivityForResult(openCameraIntent, 1);
			} else {
				activity.tabArguments.putSerializable("list",(Serializable) activity.rooms);
				if (activity.scanPending) {
					activity.handler.postDelayed(activity.controlTabSwitcher, 1000);
					activity.scanPending = false;
				}
			}
		}
	}
};
