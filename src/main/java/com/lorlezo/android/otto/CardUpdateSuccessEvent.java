package com.lorlezo.android.otto;

/**
 * 会员卡升级成功
 */
public class CardUpdateSuccessEvent {
}
