package com.melsator.ui;

import java.security.MessageDigest;

/**
 * The request signature: the MD5 of the given text (phone + unitNo + houseNo + loginDate) as 32
 * lower-case hex digits.
 */
public class SignUtil {
	public static String sign(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
