package com.lorlezo.android.otto;

/**
 * 关注成功
 */
public class AppMemberFocusDoSuccessEvent {
}
