package com.melsator.api;

import java.util.HashMap;

public class ApiResult {
	private HashMap<String, String> extras;
	private String message;
	private String code;

	public ApiResult(HashMap<String, String> extras, String message, String code) {
		super();
		this.extras = extras;
		this.message = message;
		this.code = code;
	}

	public HashMap<String, String> getExtras() {
		return extras;
	}

	public String getMessage() {
		return message;
	}

	public String getCode() {
		return code;
	}

	/**
	 * As posted by the scene edit screen: extras are the chosen params (label to param code, and
	 * "setTemp" to the temperature), message the period and code the equipment id.
	 */
	public HashMap<String, String> getParams() {
		return extras;
	}

	public String getTimeStr() {
		return message;
	}

	public String getEquipmentId() {
		return code;
	}

}
