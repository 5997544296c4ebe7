// Stand-in for the QQ SDK's sign-in (com.tencent.tauth.Tencent, an outside service): login signs in, without asking, as
// the QQ user the setting qq.openid names (default 0000000000000000000000000000QQ01) and hands its open id and an access
// token to the listener at once.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static synchronized Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		try {
			JSONObject response = new JSONObject();
			response.put("ret", 0);
			response.put("openid", System.getProperty("qq.openid", "0000000000000000000000000000QQ01"));
			response.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
			response.put("expires_in", 7776000);
			listener.onComplete(response);
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), appId));
		}
		return 0;
	}
}
