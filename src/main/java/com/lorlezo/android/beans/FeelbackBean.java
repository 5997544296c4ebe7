package com.lorlezo.android.beans;

/**
 * Reply of the feedback post: result "1" when the message was taken, and the message to show.
 */
public class FeelbackBean {

	private String result;
	private String message;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
