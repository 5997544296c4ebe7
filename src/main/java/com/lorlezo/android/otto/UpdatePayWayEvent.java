/*
 * Holds three strings for a chosen pay way, its name, time and type, set once in the constructor
 * and only read afterwards through getters, with no checks on null or empty values.
 */
package com.lorlezo.android.otto;

/**
 * 选择了支付方式
 */
public class UpdatePayWayEvent {
	private String payWayName;
	private String payWayTime;
	private String payWayType;

	public UpdatePayWayEvent(String payWayName, String payWayTime, String payWayType) {
		super();
		this.payWayName = payWayName;
		this.payWayTime = payWayTime;
		this.payWayType = payWayType;
	}

	public String getPayWayName() {
		return payWayName;
	}

	public String getPayWayTime() {
		return payWayTime;
	}

	public String getPayWayType() {
		return payWayType;
	}
}
