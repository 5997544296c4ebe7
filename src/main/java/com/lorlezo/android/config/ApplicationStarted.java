package com.lorlezo.android.config;

public class ApplicationStarted {
    /**
     * Set by the launcher once the app has been started in this process.
     */
    public static boolean isStarted = false;
}
