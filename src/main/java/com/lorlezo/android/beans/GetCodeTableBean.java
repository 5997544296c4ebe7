package com.lorlezo.android.beans;

/**
 * One code table entry (value and display name), as GetCodeTableParser reads it from a CodeTable
 * element.
 */
public class GetCodeTableBean {
	private String CODE_VALUE;
	private String CODE_NAME;

	public String getCODE_VALUE() {
		return CODE_VALUE;
	}

	public void setCODE_VALUE(String CODE_VALUE) {
		this.CODE_VALUE = CODE_VALUE;
	}

	public String getCODE_NAME() {
		return CODE_NAME;
	}

	public void setCODE_NAME(String CODE_NAME) {
		this.CODE_NAME = CODE_NAME;
	}
}
