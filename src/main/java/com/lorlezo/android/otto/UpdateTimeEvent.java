package com.lorlezo.android.otto;

/**
 * 入住/离店日期已更新
 */
public class UpdateTimeEvent {
}
