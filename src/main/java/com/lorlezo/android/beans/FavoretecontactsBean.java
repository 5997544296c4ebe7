/*
 * Holds one frequent guest's id, name, mobile and email as text; with the serial warning
 * suppressed the JVM derives the version id from the class shape, so changing fields breaks older
 * serialised copies.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * One frequent guest (common user) of the member.
 */
@SuppressWarnings("serial")
public class FavoretecontactsBean implements Serializable {
	private String MCU_ID;
	private String MCU_USERNAME;
	private String MCU_MOBILE;
	private String MCU_EMAIL;

	public String getMCU_ID() {
		return MCU_ID;
	}

	/**
	 * Each parameter shares its field's name, hence the this. prefix.
	 */
	public void setMCU_ID(String MCU_ID) {
		this.MCU_ID = MCU_ID;
	}

	public String getMCU_USERNAME() {
		return MCU_USERNAME;
	}

	public void setMCU_USERNAME(String MCU_USERNAME) {
		this.MCU_USERNAME = MCU_USERNAME;
	}

	public String getMCU_MOBILE() {
		return MCU_MOBILE;
	}

	public void setMCU_MOBILE(String MCU_MOBILE) {
		this.MCU_MOBILE = MCU_MOBILE;
	}

	public String getMCU_EMAIL() {
		return MCU_EMAIL;
	}

	public void setMCU_EMAIL(String MCU_EMAIL) {
		this.MCU_EMAIL = MCU_EMAIL;
	}
}
