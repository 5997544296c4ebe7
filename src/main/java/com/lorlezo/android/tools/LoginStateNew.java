package com.lorlezo.android.tools;

import com.lorlezo.android.config.LOGIN_AES_STR;
import com.lorlezo.android.preferences.LoginPrefs_;
import com.lorlezo.android.webservice.AESUtil;

/**
 * loginPrefs must be set before any call, as LoginStateNew_ does on construction.
 */
public class LoginStateNew {

	LoginPrefs_ loginPrefs;

	public void setLoginPassWord(String passWord) {

		// Stored encrypted, so it can be read back only through getLoginPassWord with the same
		// key.
		loginPrefs.getPassWord().b(AESUtil.encrypt(passWord, LOGIN_AES_STR.aesKey));

	}

	public String getLoginPassWord() {
		String passWord = "";
		// Any decryption failure returns an empty string instead of throwing.
		try {
			passWord = AESUtil.decrypt(loginPrefs.getPassWord().b(), LOGIN_AES_STR.aesKey);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return passWord;
	}

	public boolean isLoggedIn() {

		return loginPrefs.getIsLogin().b();
	}

	public void logout() {
		loginPrefs.getIsLogin().b(false);
	}

	public void login() {
		loginPrefs.getIsLogin().b(true);
	}

	public void setIsTravel(boolean isTravel) {
		if (isTravel)
			loginPrefs.getIsTravel().b(true);
		else
			loginPrefs.getIsTravel().b(false);
	}

	public boolean getIsTravel() {
		return loginPrefs.getIsTravel().b();
	}

}
