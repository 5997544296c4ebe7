package com.lorlezo.android.otto;

/**
 * 注销成功
 */
public class LogOutEvent {
}
