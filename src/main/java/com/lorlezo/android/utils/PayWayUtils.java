/*
 * Builds a payment-option bean from three parallel lookup tables that share one index.
 */
package com.lorlezo.android.utils;

import com.lorlezo.android.beans.PayWayItemBean;

public class PayWayUtils {

    private static String[] PAY_WAY_NAMES = { "支付宝首晚支付", "支付宝全额支付",
            "储值卡首晚支付", "储值卡全额支付" };
    private static String[] PAY_WAY_TIMES = { "第二天中午12:00", "离店日中午12:00",
            "第二天中午12:00", "离店日中午12:00" };
    private static String[] PAY_WAY_TYPES = { "31", "3", "21", "2" };

    /**
     * Reads the same slot of each table, so index must be 0 to 3; any other value throws
     * ArrayIndexOutOfBoundsException. Each call returns a new bean.
     */
    public static PayWayItemBean getPayWay(int index) {
        PayWayItemBean result = new PayWayItemBean();
        result.setPayWayName(PAY_WAY_NAMES[index]);
        result.setPayWayTime(PAY_WAY_TIMES[index]);
        result.setPayWayType(PAY_WAY_TYPES[index]);
        return result;
    }
}
