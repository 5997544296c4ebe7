/*
 * Holds one public static key string that any code can read or reassign.
 */
package com.lorlezo.android.config;

public class LOGIN_AES_STR {
    public static String aesKey = "YOUR_AES_KEY";
}
