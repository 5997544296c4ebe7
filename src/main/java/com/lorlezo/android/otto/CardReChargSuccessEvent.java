package com.lorlezo.android.otto;

/**
 * 会员卡充值成功
 */
public class CardReChargSuccessEvent {
}
