package com.lorlezo.android.tools;

import android.content.Context;

/**
 * Keeps a successful login in the "login" prefs that the other screens read.
 */
public class LoginState {

	/**
	 * loginInfo is what the login returned: the server's "OK..." reply, or the Alipay user id.
	 */
	public static void saveLoginInfo(Context context, String loginInfo) {
		context.getSharedPreferences("login", 0).edit().putString("loginInfo", loginInfo)
				.putBoolean("isLogin", true).commit();
	}
}
