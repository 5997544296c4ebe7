package com.lorlezo.android.otto;

/**
 * 清空已选的优惠券
 */
public class CancelVouchEvent {
}
