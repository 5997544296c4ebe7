package com.lorlezo.android.config;

public class LastRefreshActivityFragmentTime {
    /**
     * When the events screen last had a reply (ms); it reloads once this is more than 30 minutes old.
     */
    public static long time = 0;
}
