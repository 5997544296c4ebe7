package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * One way to pay an order: its label, the time by which it must be paid, and the pay-mode code sent
 * to the server ("31", "3", "21" or "2", see PayWayUtils).
 */
@SuppressWarnings("serial")
public class PayWayItemBean implements Serializable {

	private String payWayName;
	private String payWayTime;
	private String payWayType;

	public PayWayItemBean() {
	}

	public PayWayItemBean(String payWayName, String payWayTime, String payWayType) {
		this.payWayName = payWayName;
		this.payWayTime = payWayTime;
		this.payWayType = payWayType;
	}

	public String getPayWayName() {
		return payWayName;
	}

	public void setPayWayName(String payWayName) {
		this.payWayName = payWayName;
	}

	public String getPayWayTime() {
		return payWayTime;
	}

	public void setPayWayTime(String payWayTime) {
		this.payWayTime = payWayTime;
	}

	public String getPayWayType() {
		return payWayType;
	}

	public void setPayWayType(String payWayType) {
		this.payWayType = payWayType;
	}
}
