package com.lorlezo.android.beans;

/**
 * One global parameter from GetGlobalParams. The field names are the JSON keys Gson reads.
 */
public class GlobalParamsBean {

	private String Key;
	private String Value;

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

}
