package com.lorlezo.android.otto;

/**
 * 常用联系人修改成功
 */
public class ModifyMyPassagerSuccessEvent {
}
