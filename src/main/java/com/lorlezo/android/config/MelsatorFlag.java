/*
 * Holds one public static boolean flag, true until some code reassigns it.
 */
package com.lorlezo.android.config;

public class MelsatorFlag {
    public static boolean melsatorEnabled = true;
}
