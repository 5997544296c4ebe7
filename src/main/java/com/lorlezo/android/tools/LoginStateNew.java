/*
 * Keeps login state in LoginPrefs_. The password is stored AES-encrypted with LOGIN_AES_STR.aesKey
 * and decrypted on read, while the login and travel flags are plain booleans. loginPrefs must be
 * set before any call, which LoginStateNew_ does at construction.
 */
package com.lorlezo.android.tools;

import com.lorlezo.android.config.LOGIN_AES_STR;
import com.lorlezo.android.preferences.LoginPrefs_;
import com.lorlezo.android.webservice.AESUtil;

public class LoginStateNew {

	LoginPrefs_ loginPrefs;

	public void setLoginPassWord(String passWord) {

		loginPrefs.getPassWord().put(AESUtil.encrypt(passWord, LOGIN_AES_STR.aesKey));

	}

	public String getLoginPassWord() {
		String passWord = "";
		try {
			// Any decryption failure is printed, and the method then returns the empty initial
			// value.
			passWord = AESUtil.decrypt(loginPrefs.getPassWord().get(), LOGIN_AES_STR.aesKey);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return passWord;
	}

	public boolean isLoggedIn() {

		return loginPrefs.getIsLogin().get();
	}

	public void logout() {
		loginPrefs.getIsLogin().put(false);
	}

	public void login() {
		loginPrefs.getIsLogin().put(true);
	}

	public void setIsTravel(boolean isTravel) {
		if (isTravel)
			loginPrefs.getIsTravel().put(true);
		else
			loginPrefs.getIsTravel().put(false);
	}

	public boolean getIsTravel() {
		return loginPrefs.getIsTravel().get();
	}

}
