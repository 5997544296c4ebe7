package com.lorlezo.android.config;

public class AlipayOpenPlatfrom {
    /**
     * True while the app runs from an Alipay hand-off; cleared at logout.
     */
    public static boolean alipayEnabled = false;
}
