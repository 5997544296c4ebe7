/*
 * Logs in to the web service. login first fetches a security key and keeps it in a static field
 * that getSecurityKey returns. It then encrypts the user name and password with AESUtil under that
 * key and calls the login method. The same steps run synchronously through login or as an
 * AsyncTask, which passes its result to Notify on the UI thread; that result is null if any
 * exception occurred.
 */
package com.lorlezo.android.webservice;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class WebServiceLogin extends AsyncTask<Void, Void, Void> {

	private Notify notify;
	private String result;
	private static WebServiceLogin instance = null;
	private static String securityKey = null;

	private WebServiceLogin() {

	}

	public static WebServiceLogin getInstance() {
		instance = new WebServiceLogin();
		return instance;
	}

	public void setNotify(Notify notify) {
		this.notify = notify;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		try {
			result = login();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (notify != null) {
			notify.onNotify(this.result);
		}
	}

	/**
	 * 获取安全KEY
	 * 
	 * @throws IOException
	 * @throws XmlPullParserException
	 * */
	private static String fetchSecurityKey() throws IOException, XmlPullParserException {
		securityKey = WebServiceUtil.callService("GetSecurityKey", null);
		return securityKey;
	}

	/**
	 * <pre>
	 * 登陆
	 * 内部使用 AES(ADVANCED ENCRYPTION STANDARD) 对登陆参数加密
	 * 登陆成功后保存 cookie 在 PodControl 类中
	 * </pre>
	 * 
	 * @throws XmlPullParserException
	 * @throws IOException
	 * */
	public static String login() throws IOException, XmlPullParserException {
		// The key must be fetched first because both parameters are encrypted with it. Each of
		// these calls updates the shared cookie jar that later calls pass along.
		String key = fetchSecurityKey();
		HashMap<String, String> params = new HashMap<String, String>();
		String encUserName = AESUtil.encrypt("YOUR_SERVICE_USER", key);
		String encPassword = AESUtil.encrypt("YOUR_SERVICE_PASSWORD", key);
		params.put("userName", encUserName);
		params.put("password", encPassword);
		String result = WebServiceUtil.callService("WebServiceLogin", params);
		return result;
	}

	public static String getSecurityKey() {
		return securityKey;
	}

	public static interface Notify {
		public void onNotify(String result);
	}

}
