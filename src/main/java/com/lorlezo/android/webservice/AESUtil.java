/*
 * Encrypts and decrypts strings with AES under a 16-byte key derived from a passphrase, and
 * carries the ciphertext as Base64 text. Both directions derive the key the same way, so text
 * decrypts only with the key it was encrypted with. Plaintext bytes use the platform default
 * charset in both directions.
 */
package com.lorlezo.android.webservice;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

	/**
	 * 如果密钥小于16位，在末尾补充的“%”
	 * 
	 * */
	public static String decrypt(String encrypted, String key)	throws UnsupportedEncodingException, InvalidKeyException,
																NoSuchAlgorithmException, BadPaddingException,
																IllegalBlockSizeException, NoSuchPaddingException {
		if (encrypted == null || encrypted.trim().length() < 1) {
			return null;
		}
		String rawKey = deriveKey(key);
		byte[] enc = rawKey.getBytes("GB2312");
		SecretKeySpec skeySpec = new SecretKeySpec(enc, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] decrypted = cipher.doFinal(Base64.decode(encrypted));
		return new String(decrypted);
	}

	public static String encrypt(String text, String key) {
		String str = "";
		try {
			if (text == null || text.trim().length() < 1) {
				return null;
			}
			String rawKey = deriveKey(key);
			byte[] enc = rawKey.getBytes("GB2312");
			SecretKeySpec skeySpec = new SecretKeySpec(enc, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			byte[] encrypted = cipher.doFinal(text.getBytes());
			str = Base64.encode(encrypted);
		} catch (Exception e) {
		}
		return str;
	}

	private static String deriveKey(String inSrc) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		if (inSrc == null) {
			inSrc = "defaultpassword";
		} else if (inSrc.length() < 1) {
			inSrc = "emptypassword";
		}
		// The MD5 digest is Base64-encoded, then forced to 16 characters. It is padded with '%' if
		// short, or cut from the middle if long: 24 characters give splen 4 and keep characters 4
		// to 19.
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] keyBytes = inSrc.getBytes("GB2312");
		md.update(keyBytes);
		String s = Base64.encode(md.digest());
		while (s.length() < 16) {
			s += "%";
		}
		if (s.length() > 16) {
			int splen = (s.length() - 16) / 2;
			s = s.substring(splen, splen + 16);
		}
		return s;
	}

}
