package com.lorlezo.android.beans;

/**
 * One recharge amount offered on the amount selection screen.
 */
public class ReChargeMoneyBean {
	private int money;

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}
}
