package com.lorlezo.android.otto;

/**
 * 取消关注成功
 */
public class AppMemberFocusUnDoSuccessEvent {
}
