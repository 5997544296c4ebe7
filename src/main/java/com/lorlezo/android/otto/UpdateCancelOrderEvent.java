package com.lorlezo.android.otto;

/**
 * 订单已取消
 */
public class UpdateCancelOrderEvent {
}
