// Stand-in for the Getui SDK's HTTP request description (com.igexin.push.http.RequestParams) that
// HttpRequestTask reads: url, body or stream, and the outcome it reports (called members only).
package com.igexin.push.http;

import java.io.InputStream;

public class RequestParams {
	public String url;
	public byte[] body;
	public InputStream stream;
	public long streamLength;
	public byte[] result;
	public Exception error;

	public RequestParams(String url) {
		this.url = url;
	}

	public void notifySuccess(byte[] bytes) {
		result = bytes;
	}

	public void notifyFailure(Exception e) {
		error = e;
	}
}
