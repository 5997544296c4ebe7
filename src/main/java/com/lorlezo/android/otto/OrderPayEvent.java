package com.lorlezo.android.otto;

/**
 * 去支付订单
 */
public class OrderPayEvent {
}
