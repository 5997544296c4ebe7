package com.melsator.bean;

import java.io.Serializable;

/**
 * One parameter of an equipment: its code (e.g. "open", "setTemp"), the key and value to send,
 * and its current state.
 */
public class ParamBean implements Serializable {

	private String paramCode;
	private String paramKey;
	private String paramValue;
	private String currentState;

	public String getParamCode() {
		return paramCode;
	}
	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}
	public String getParamKey() {
		return paramKey;
	}
	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}
	public String getParamValue() {
		return paramValue;
	}
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	public String getCurrentState() {
		return currentState;
	}
	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}
}
