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

}
