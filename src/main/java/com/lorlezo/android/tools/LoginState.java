package com.lorlezo.android.tools;

import android.content.Context;

import com.lorlezo.android.config.MyMemId;

/**
 * Keeps a successful login in the "login" prefs that the other screens read.
 */
public class LoginState {

	/**
	 * loginInfo is what the login returned: the server's "OK..." reply, or the Alipay user id.
	 */
	public static void saveLoginInfo(Context context, String loginInfo) {
		context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginInfo", loginInfo)
				.putBoolean("isLogin", true).commit();
		// What follows "OK|" is the member's id, which the feed compares with a post's author.
		if (loginInfo.matches("[oO][kK]\\|\\d+")) {
			MyMemId.currentMemberId = Integer.parseInt(loginInfo.substring(3));
		}
	}
}
