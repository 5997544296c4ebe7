/*
 * Carries one int recharge amount, set at construction with no range check and only read
 * afterwards.
 */
package com.lorlezo.android.otto;

/**
 * 选择了充值金额
 */
public class UpdateRechargeMoneyEvent {
	private int money;

	public UpdateRechargeMoneyEvent(int money) {
		super();
		this.money = money;
	}

	public int getMoney() {
		return money;
	}
}
