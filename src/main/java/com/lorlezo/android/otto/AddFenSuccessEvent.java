package com.lorlezo.android.otto;

/**
 * 积分合并成功
 */
public class AddFenSuccessEvent {
}
