/*
 * Holds one message's id, title, a PSM_IS_XM flag and creation date, all as strings.
 */
package com.lorlezo.android.beans;

/**
 * One message of the member, as MyMessageParser reads it from the MessageModel.MyMessage\nelement.
 */
public class MyMessageBean {
	private String PSM_ID;
	private String PSM_TITLE;
	/**
	 * A String, not a boolean, so tests on it compare text with equals and must allow for null.
	 */
	private String PSM_IS_XM;
	/**
	 * Stored as given, with no date parsing.
	 */
	private String PSM_CREATE_DATE;

	public String getPSM_ID() {
		return PSM_ID;
	}

	public void setPSM_ID(String PSM_ID) {
		this.PSM_ID = PSM_ID;
	}

	public String getPSM_TITLE() {
		return PSM_TITLE;
	}

	public void setPSM_TITLE(String PSM_TITLE) {
		this.PSM_TITLE = PSM_TITLE;
	}

	public String getPSM_IS_XM() {
		return PSM_IS_XM;
	}

	public void setPSM_IS_XM(String PSM_IS_XM) {
		this.PSM_IS_XM = PSM_IS_XM;
	}

	public String getPSM_CREATE_DATE() {
		return PSM_CREATE_DATE;
	}

	public void setPSM_CREATE_DATE(String PSM_CREATE_DATE) {
		this.PSM_CREATE_DATE = PSM_CREATE_DATE;
	}
}
