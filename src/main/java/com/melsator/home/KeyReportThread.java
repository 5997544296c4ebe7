/*
 * Posts one key press to the host on a worker thread. It reads the login fields from the HostInfo
 * preferences, signs phone, unit, house number and login date joined in that order, then adds the
 * device id, the fragment's extra value and the key pair before handing the map to HttpHelper.
 */
package com.melsator.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsator.http.HttpHelper;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;

import java.util.HashMap;

/**
 * Posts a key command together with the stored login info on a background thread.
 */
class KeyReportThread extends Thread {
	final TvRemoteFragment fragment;
	final String paramKey;
	final String paramValue;

	KeyReportThread(TvRemoteFragment fragment, String key, String value) {
		this.fragment = fragment;
		this.paramKey = key;
		this.paramValue = value;
	}

	@Override
	public void run() {

		// The fragment must still be attached when the thread runs, since both the preferences and
		// the device id come from its activity.
		SharedPreferences pre = fragment.getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);

		HashMap<String, String> entries = new HashMap<String, String>();
		String phone = pre.getString("phone", "");
		String token = pre.getString("token", "");
		String unitNo = pre.getString("unitNo", "");
		String houseNo = pre.getString("houseNo", "");
		String loginDate = pre.getString("loginDate", "");

		String key = SignUtil.sign(phone + unitNo + houseNo + loginDate);

		entries.put("phone", phone);
		entries.put("token", token);
		entries.put("unitNo", unitNo);
		entries.put("houseNo", houseNo);
		entries.put("loginDate", loginDate);
		entries.put("mobileID", DeviceIdHelper.getDeviceId2(fragment.getActivity()));
		entries.put("", fragment.extra);
		entries.put("key", key);
		entries.put("paramKey", paramKey);
		entries.put("paramValue", paramValue);

		HttpHelper.postToHost("", entries);
	}	
}
