package com.lorlezo.android.otto;

/**
 * 会员卡支付成功
 */
public class OrderCardPaySuccessEvent {
}
