/*
 * Holds one withdrawal application as six strings: id, date, amount, account, account name and
 * status.
 */
package com.lorlezo.android.beans;

/**
 * One withdrawal application. MW_STATUS is the status code the list row shows as a colour.
 */
public class MyCashApplicationBean {
	private String MW_ID;
	private String MW_DATE;
	/**
	 * The amount is text, so adding applications up needs parsing, with null and empty handled
	 * first.
	 */
	private String MW_MONEY;
	private String MW_ACCOUNT;
	private String MW_ACCOUNT_NAME;
	/**
	 * Kept as text, so status checks compare strings with equals, not ==.
	 */
	private String MW_STATUS;

	public String getMW_ID() {
		return MW_ID;
	}

	/**
	 * Each setter's parameter shares its field's name, so this. is needed to write the field.
	 */
	public void setMW_ID(String MW_ID) {
		this.MW_ID = MW_ID;
	}

	public String getMW_DATE() {
		return MW_DATE;
	}

	public void setMW_DATE(String MW_DATE) {
		this.MW_DATE = MW_DATE;
	}

	public String getMW_MONEY() {
		return MW_MONEY;
	}

	public void setMW_MONEY(String MW_MONEY) {
		this.MW_MONEY = MW_MONEY;
	}

	public String getMW_ACCOUNT() {
		return MW_ACCOUNT;
	}

	public void setMW_ACCOUNT(String MW_ACCOUNT) {
		this.MW_ACCOUNT = MW_ACCOUNT;
	}

	public String getMW_ACCOUNT_NAME() {
		return MW_ACCOUNT_NAME;
	}

	public void setMW_ACCOUNT_NAME(String MW_ACCOUNT_NAME) {
		this.MW_ACCOUNT_NAME = MW_ACCOUNT_NAME;
	}

	public String getMW_STATUS() {
		return MW_STATUS;
	}

	public void setMW_STATUS(String MW_STATUS) {
		this.MW_STATUS = MW_STATUS;
	}
}
