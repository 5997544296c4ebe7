/*
 * Carries the chosen contact's id, name and mobile, set once in the constructor and read back
 * unchanged through the three getters.
 */
package com.lorlezo.android.otto;

/**
 * 选择了常用联系人
 */
public class UpdateChoosePeopleEvent {
	private String id;
	private String name;
	private String mobile;

	public UpdateChoosePeopleEvent(String id, String name, String mobile) {
		super();
		this.id = id;
		this.name = name;
		this.mobile = mobile;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}
}
