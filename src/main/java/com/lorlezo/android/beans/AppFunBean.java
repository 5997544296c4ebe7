package com.lorlezo.android.beans;

/**
 * One hotel activity/feature of AppFun: its name and the value the hotel search takes as fun.
 */
public class AppFunBean {
	private String Text;
	private String Value;

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}
}
