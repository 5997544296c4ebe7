package com.lorlezo.android.webservice;

import android.os.AsyncTask;

import com.lorlezo.android.fragment.BaseFragment;
import com.melsator.activty.PodControl;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Runs a request over plain HTTP instead of SOAP: its parameters go out as one JSON object posted
 * to the page named by getMethodName, on the web service's site, and the reply text goes through
 * the request's parser to the activity, as WebServiceUtil delivers SOAP results.
 */
public class HttpRequest extends AsyncTask<Void, Void, Object> {
	private static String serviceUrl = System.getProperty("hotel.service.url", "http://www.hotel-service.example/wapService.asmx");
	private Request request;

	public HttpRequest(Request request) {
		this.request = request;
	}

	private static String post(String page, Map<String, String> params) throws Exception {
		JSONObject json = new JSONObject();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				json.put(entry.getKey(), entry.getValue());
			}
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(new URL(serviceUrl), page).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		// The service's session goes along, so the page knows the logged-in member.
		String cookies = PodControl.cookieJar == null ? null : PodControl.cookieJar.getCookieHeader();
		if (cookies != null) {
			connection.setRequestProperty("Cookie", cookies);
		}
		try {
			OutputStream out = connection.getOutputStream();
			out.write(json.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		Object object = null;
		try {
			object = request.getParser().parseSafely(post(request.getMethodName(), request.getParams()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			request.getActivity().checkData(result);
			BaseFragment f = request.getFragment();
			if (f != null) {
				f.handleResult(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
