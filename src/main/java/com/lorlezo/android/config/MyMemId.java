/*
 * Holds the current member's ID as a mutable static int, starting at 0.
 */
package com.lorlezo.android.config;

public class MyMemId {
    public static int currentMemberId=0;//当前用户ID
}
