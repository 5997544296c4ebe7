// Stand-in for the Alipay SDK's sign-in (com.alipay.sdk.app.AuthTask, an outside service): it signs in, without asking,
// as the Alipay account the setting alipay.user names (default 2088000000000001, an account the hotel SOAP stand-in
// knows from stubs/hotel-account.json) and hands back an auth code for it. The code carries the account's user id, which
// the hotel stand-in reads back where the real service asks Alipay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {

	public AuthTask(Activity activity) {
	}

	/** resultStatus "9000" and, in result, auth_code and user_id; "4000" for a request that is no sign-in request. */
	public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("memo", "");
		if (authInfo == null || !authInfo.contains("apiname=com.alipay.account.auth")) {
			result.put("resultStatus", "4000");
			result.put("result", "");
			return result;
		}
		String userId = System.getProperty("alipay.user", "2088000000000001");
		String code = Base64.getUrlEncoder().withoutPadding().encodeToString(("auth:" + userId).getBytes(StandardCharsets.UTF_8));
		result.put("resultStatus", "9000");
		result.put("result", "success=true&result_code=200&auth_code=" + code + "&user_id=" + userId);
		return result;
	}
}
