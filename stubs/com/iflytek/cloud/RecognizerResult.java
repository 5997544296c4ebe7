// Stand-in for the iFlytek MSC SDK's recognition result (see SpeechRecognizer): the result JSON.
package com.iflytek.cloud;

public class RecognizerResult {
	private final String json;

	public RecognizerResult(String json) {
		this.json = json;
	}

	public String getResultString() {
		return json;
	}
}
