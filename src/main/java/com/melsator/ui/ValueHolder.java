/*
 * Holds one string, set by the constructor and read through getValue.
 */
package com.melsator.ui;

public class ValueHolder {
	private String value;

	public ValueHolder(String value) {
		super();
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
}
