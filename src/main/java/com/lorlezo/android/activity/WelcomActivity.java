/*
 * Startup screen that decides where the user goes next. A first launch goes to GuideActivity.
 * Otherwise onCreate loads the saved user name and password, logs out, resets location prefs,
 * shows the welcome layout and starts a login check. When the check notifies, an Alipay launch
 * sends a join request and any other launch may auto-login. onDataResult handles both results,
 * saving login state on success and opening the main screen.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.lorlezo.android.config.AlipayOpenPlatfrom;
import com.lorlezo.android.config.ApplicationStarted;
import com.lorlezo.android.config.LOGIN_AES_STR;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.parsers.ThirdPartyParser;
import com.lorlezo.android.request.AliPayJoinRequest;
import com.lorlezo.android.request.LoginRequest;
import com.lorlezo.android.tools.LoginState;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.webservice.AESUtil;
import com.lorlezo.android.webservice.WebServiceLogin;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.melsator.activty.GuideActivity;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WelcomActivity extends PodinnActivity {

	private SharedPreferences loginPrefs;
	private String userName;
	private String password;
	boolean rememberPassword;
	ImageView welcomeBg;

	LoginStateNew loginState;
	MyLocationNew myLocation;

	String authCode;
	String alipayUserId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationStarted.isStarted = true;
		if (this.isFirstLaunch()) {
			Intent intent = new Intent(this, GuideActivity.class);
			this.startActivity(intent);
			finish();
		} else {
			loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
			userName = loginPrefs.getString("userName", null);
			// Read before logout() below, so this copy survives; autoLogin checks it, and
			// onDataResult stores it encrypted under "pwd" and restores it with setLoginPassWord
			// on success.
			password = loginState.getLoginPassWord();
			// Defaults to true when never written, so auto-login is tried unless the user turned
			// it off.
			rememberPassword = loginPrefs.getBoolean("remember_password", true);

			loginState.logout();
			myLocation.resetPrefs();

			// 支付宝唤起处理
			if (!TextUtils.isEmpty(getIntent().getStringExtra("alipay_user_id"))) {
				setContentView(R.layout.welcome);

				requestLoginCheck();
			} else {
				setContentView(R.layout.welcome);

				requestLoginCheck();
			}

		}

	}

	/**
	 * 用支付宝用户ID和授权码发起加入请求
	 */
	final void requestAlipayJoin(String alipayUserId, String authCode) {
		WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
		webServiceUtil.setRequest(new AliPayJoinRequest(this, alipayUserId, authCode));
		webServiceUtil.execute((Void) null);
	}

	@Override
	public void onDataResult(Object data) {
		if (data instanceof String) {
			// 登录结果
			String result = (String) data;
			// Any result starting with ok in any case counts, e.g. "OK|123" passes and "notok"
			// fails; either way the main screen opens below.
			if (this.isOkResponse(result)) {
				loginPrefs.edit().putString("userName", userName).commit();
				loginPrefs.edit().putString("pwd", AESUtil.encrypt(password, LOGIN_AES_STR.aesKey)).commit();

				loginPrefs.edit().putBoolean("isLogin", true).commit();

				LoginState.saveLoginInfo(this, result);
				loginState.login();
				loginState.setLoginPassWord(password);
				EventBus.getDefault().post(new UpdateLogInEvent(true, false));
			}

			MelsatorMainActivity_.intentBuilder(this).start();
			finish();
		} else {

			if (data == null) {
				MelsatorMainActivity_.intentBuilder(this).start();
				finish();
			}

			// The result's toString is compared with "ok" ignoring case; only then is the Alipay
			// user ID saved as login info, and both branches open the main screen.
			if (data != null && data instanceof ThirdPartyParser && data != null) {
				if ("ok".equalsIgnoreCase(data.toString())) {
					LoginState.saveLoginInfo(this, alipayUserId);
					loginState.login();
					EventBus.getDefault().post(new UpdateLogInEvent(true, false));

					MelsatorMainActivity_.intentBuilder(this).start();
					finish();
				} else {
					MelsatorMainActivity_.intentBuilder(this).start();
					finish();
				}
			}
		}
	}

	final void autoLogin() {
		// Both the startup copy and loginState's current password must be non-empty; otherwise no
		// request is sent and the user goes straight to the main screen.
		boolean pwdHasEmpty = TextUtils.isEmpty(password) || TextUtils.isEmpty(loginState.getLoginPassWord());
		if (!pwdHasEmpty) {
			WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
			webServiceUtil.setRequest(new LoginRequest(this, userName, loginState.getLoginPassWord(), loginState
					.getIsTravel()));
			webServiceUtil.execute((Void) null);
		} else {
			MelsatorMainActivity_.intentBuilder(this).start();
			finish();
		}
	}

	/**
	 * 执行登录服务，并根据启动来源继续处理
	 */
	private void requestLoginCheck() {
		WebServiceLogin webServiceLogin = WebServiceLogin.getInstance();
		webServiceLogin.setNotify(new WebServiceLogin.Notify() {

			@Override
			public void onNotify(String response) {
				Intent intent = getIntent();
				alipayUserId = intent.getStringExtra("alipay_user_id");
				if (!TextUtils.isEmpty(alipayUserId)) {
					// 超时重试
					if (response.toLowerCase().contains("ex") && response.contains("无权限")) {
						simpleDialog_("页面超时,请重试");
					} else {
						AlipayOpenPlatfrom.alipayEnabled = true;

						authCode = intent.getStringExtra("auth_code");
						String appId = intent.getStringExtra("app_id");
						String version = intent.getStringExtra("version");
						String alipayClientVersion = intent.getStringExtra("alipay_client_version");

						StringBuilder alipayInfo = new StringBuilder();
						alipayInfo.append("支付宝用户ID：" + alipayUserId).append("\n");
						alipayInfo.append("app_id:" + appId).append("\n").append("version:" + version).append("\n")
								.append("alipay_client_version:" + alipayClientVersion).append("\n");
						Log.e("dana: alipay: ", alipayInfo.toString());

						requestAlipayJoin(alipayUserId, authCode);
					}
				} else {
					if (rememberPassword == true) {
						autoLogin();
					} else {
						MelsatorMainActivity_.intentBuilder(WelcomActivity.this).start();
						finish();
					}
				}
			}
		});
		webServiceLogin.execute((Void) null);
	}

	private boolean isOkResponse(String result) {
		/*
		 * [oO][kK] 匹配不区分大小写的 ok，.* 匹配其后的任意内容
		 */
		String regex = "[oO][kK].*";
		Pattern p = Pattern.compile(regex);
		Matcher matcher = p.matcher(result);
		// lookingAt anchors at the start but does not need the whole input to match, so "ok" and
		// "Okay" pass while " ok" with a leading space fails.
		boolean find = matcher.lookingAt();
		return find;
	}
/*
 * 检测是否第一次打开
 */
	private boolean isFirstLaunch() {
		SharedPreferences first_sp = getSharedPreferences("MyZSFirst_3.1.1", Context.MODE_PRIVATE);
		boolean first = first_sp.getBoolean("first", true);
		// The flag is cleared on the first read, so only the first call for these prefs returns
		// true; later calls, even in the same run, return false.
		if (first) {
			first_sp.edit().putBoolean("first", false).commit();
		}

		return first;
	}

}
