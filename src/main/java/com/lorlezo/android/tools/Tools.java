package com.lorlezo.android.tools;

import android.content.Context;
import android.provider.Settings;

import com.igexin.sdk.PushManager;

/**
 * Client ids sent along with a recommender code at registration.
 */
public class Tools {

	/**
	 * The push client id; empty or null until the push service has registered this device.
	 */
	public static String getClientId(Context context) {
		return PushManager.getInstance().getClientid(context);
	}

	/**
	 * Used when no push client id exists yet: the device's Android id.
	 */
	public static String getFallbackClientId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
