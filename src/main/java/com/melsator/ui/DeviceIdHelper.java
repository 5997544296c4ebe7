/*
 * Returns the telephony device identifier that the system TelephonyManager reports for the given
 * context; SceneDialog sends it along with scene commands.
 */
package com.melsator.ui;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceIdHelper {
	public static String getDeviceId2(Context context){
		TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String did = teleManager.getDeviceId();
		return did;
	}
}
