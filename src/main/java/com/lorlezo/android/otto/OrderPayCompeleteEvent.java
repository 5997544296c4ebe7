package com.lorlezo.android.otto;

/**
 * 订单支付完成
 */
public class OrderPayCompeleteEvent {
}
