package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.alipay.sdk.app.AuthTask;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.config.LOGIN_AES_STR;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.parsers.AliPayLoginParser;
import com.lorlezo.android.parsers.ByMobileParser;
import com.lorlezo.android.parsers.MobileSendCodeParser;
import com.lorlezo.android.parsers.ThirdPartyParser;
import com.lorlezo.android.request.AliPayAccessTokenRequest;
import com.lorlezo.android.request.AliPayLoginRequest;
import com.lorlezo.android.request.ByMobileRequest;
import com.lorlezo.android.request.LoginRequest;
import com.lorlezo.android.request.LoginThirdRequest;
import com.lorlezo.android.request.MobileSendCodeRequest;
import com.lorlezo.android.request.ThirdRegisterRequest;
import com.lorlezo.android.tools.LoginState;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.webservice.AESUtil;
import com.lorlezo.android.webservice.Request;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 登录: with a phone number and an SMS code (LoginByMobile), or with a phone or member card number
 * and the password (Login), or with an Alipay or QQ account (OtherLoginJudge), which is bound to a
 * phone with an SMS code the first time (OtherLoginReg_2). A successful login is kept as
 * WelcomActivity keeps it, announced with UpdateLogInEvent, and the screen closes.
 */
public class PodHotelLogInActivity extends PodinnActivity {

	private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

	InputMethodManager inputMethodManager;
	LoginStateNew loginState;

	View lineView;
	RadioButton loginByPhoneButton;
	RadioButton loginByCardButton;
	RelativeLayout memberLoginLayout;
	EditText userNameEdit;
	EditText passwordEdit;
	EditText codeEdit;
	TextView codeButton;

	boolean isShowScan;
	/**
	 * Set when the login was opened from the main screen's control tab; after the login the main
	 * screen moves back to that tab.
	 */
	boolean isFromMainActivity;

	private SharedPreferences loginPrefs;
	private boolean isPhoneLogin;
	private String userName = "";
	private String password = "";
	private CountDownTimer codeTimer;
	/** The outside account being logged in with: way "alipay" or "qq", and its user id once known. */
	private String thirdWay;
	private String thirdUserId;

	void setupViews() {
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		ViewUtils.setGone(findViewById(R.id.register), false);
		userNameEdit.setText(loginPrefs.getString("userName", ""));
		loginByCardButton.setChecked(true);
		onCardLoginClick();
	}

	void onPhoneLoginClick() {
		isPhoneLogin = true;
		userNameEdit.setHint("手机号");
		ViewUtils.setGone(memberLoginLayout, true);
		ViewUtils.setGone(lineView, true);
		ViewUtils.setGone(codeEdit, false);
		ViewUtils.setGone(codeButton, false);
	}

	void onCardLoginClick() {
		isPhoneLogin = false;
		userNameEdit.setHint("手机号/会员卡号");
		ViewUtils.setGone(memberLoginLayout, false);
		ViewUtils.setGone(lineView, false);
		ViewUtils.setGone(codeEdit, true);
		ViewUtils.setGone(codeButton, true);
	}

	void onGetCodeClick() {
		String phone = userNameEdit.getText().toString().trim();
		if ((!TextUtils.isEmpty(phone)) && (phone.startsWith("1")) && (phone.length() == 11)) {
			showLoadingDialog();
			// "0": the number may already be registered, as it must be for a login.
			execute(new MobileSendCodeRequest(this, phone, "0"));
			return;
		}
		Toast.makeText(this, "请您输入正确的手机号码", Toast.LENGTH_SHORT).show();
	}

	void login() {
		userName = userNameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(this, "请输入手机号或会员卡号", Toast.LENGTH_SHORT).show();
			return;
		}
		Request request;
		if (isPhoneLogin) {
			String code = codeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			password = "";
			request = thirdUserId == null ? new ByMobileRequest(this, userName, code, "", "22800")
					: new ThirdRegisterRequest(this, thirdWay, thirdUserId, userName, "", code);
		} else {
			password = passwordEdit.getText().toString();
			if (TextUtils.isEmpty(password)) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
				return;
			}
			request = new LoginRequest(this, userName, password, false);
		}
		inputMethodManager.hideSoftInputFromWindow(userNameEdit.getWindowToken(), 0);
		showLoadingDialog();
		execute(request);
	}

	private void execute(Request request) {
		WebServiceUtil webService = WebServiceUtil.getInstance();
		webService.setRequest(request);
		webService.execute((Void) null);
	}

	@Override
	public void onDataResult(Object result) {
		dismissLoadingDialog();
		if (result instanceof MobileSendCodeParser) {
			String message = result.toString();
			if ("OK".equalsIgnoreCase(message)) {
				startCodeTimer();
			} else if ("HAS".equalsIgnoreCase(message)) {
				Toast.makeText(this, "60秒内已经发送过了", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			}
		} else if (result instanceof AliPayLoginParser) {
			AliPayLoginParser alipayLogin = (AliPayLoginParser) result;
			if (alipayLogin.isOk()) {
				thirdUserId = alipayLogin.getUserId();
				judgeThirdLogin();
			} else {
				Toast.makeText(this, "支付宝授权失败", Toast.LENGTH_SHORT).show();
			}
		} else if (result instanceof ThirdPartyParser) {
			if (thirdUserId == null) {
				// AliPayAccessToken: the signed request the Alipay sign-in takes.
				startAlipayAuth(result.toString());
			} else if ("ok".equalsIgnoreCase(result.toString())) {
				password = "";
				saveLogin(result.toString());
				EventBus.getDefault().post(new UpdateLogInEvent(true, isFromMainActivity));
				finish();
			} else {
				// Not yet bound to a member: the phone and its SMS code bind it on login.
				loginByPhoneButton.setChecked(true);
				onPhoneLoginClick();
				new AlertDialog.Builder(this).setTitle("温馨提示：").setMessage("请绑定手机号：获取验证码后登录")
						.setPositiveButton("确定", null).show();
			}
		} else if (result instanceof String || result instanceof ByMobileParser) {
			String message = result.toString();
			if (Pattern.compile("[oO][kK].*").matcher(message).lookingAt()) {
				saveLogin(message);
				EventBus.getDefault().post(new UpdateLogInEvent(true, isFromMainActivity));
				finish();
			} else if (!message.contains("无权限")) {
				// A wrong password or code: the server's message is shown as it came.
				new AlertDialog.Builder(this).setTitle("温馨提示：")
						.setMessage(message.replaceFirst("[eE][xX]_", ""))
						.setPositiveButton("确定", null).show();
			}
		}
	}

	private void saveLogin(String loginInfo) {
		loginPrefs.edit().putString("userName", userName).commit();
		loginPrefs.edit().putString("pwd", AESUtil.encrypt(password, LOGIN_AES_STR.aesKey)).commit();
		loginPrefs.edit().putBoolean("isLogin", true).commit();
		LoginState.saveLoginInfo(this, loginInfo);
		loginState.login();
		loginState.setLoginPassWord(password);
		// The control tab's room list is asked for by this phone; a card login gets it with the profile.
		if (userName.matches("1\\d{10}")) {
			getPodShared().edit().putString("userPhone", userName).commit();
		}
	}

	private void startCodeTimer() {
		codeButton.setEnabled(false);
		codeTimer = new CountDownTimer(60000L, 1000L) {

			@Override
			public void onTick(long millisUntilFinished) {
				codeButton.setText(millisUntilFinished / 1000L + "秒  重新获取");
			}

			@Override
			public void onFinish() {
				codeButton.setEnabled(true);
				codeButton.setText(R.string.get_identifying_text);
			}
		};
		codeTimer.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (codeTimer != null) {
			codeTimer.cancel();
		}
	}

	void onForgetPasswordClick() {
		FindPassWordActivity_.intent(this).start();
	}

	void onBackClick() {
		finish();
	}

	void onAlipayLoginClick() {
		thirdWay = "alipay";
		thirdUserId = null;
		showLoadingDialog();
		execute(new AliPayAccessTokenRequest(this));
	}

	void onQqLoginClick() {
		thirdWay = "qq";
		thirdUserId = null;
		Tencent.createInstance(QQ_APP_ID, getApplicationContext()).login(this, "all", new IUiListener() {

			@Override
			public void onComplete(Object response) {
				thirdUserId = ((JSONObject) response).optString("openid", null);
				judgeThirdLogin();
			}

			@Override
			public void onError(UiError error) {
				Toast.makeText(PodHotelLogInActivity.this, "QQ登录失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel() {
			}
		});
	}

	private void judgeThirdLogin() {
		showLoadingDialog();
		execute(new LoginThirdRequest(this, thirdWay, "", thirdUserId));
	}

	/**
	 * The Alipay sign-in blocks until the user has answered, so it runs off the main thread; its
	 * auth code goes to AliPayLogin.
	 */
	private void startAlipayAuth(final String authInfo) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				final Map<String, String> auth = new AuthTask(PodHotelLogInActivity.this).authV2(authInfo, true);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Matcher authCode = Pattern.compile("auth_code=([^&]+)").matcher(String.valueOf(auth.get("result")));
						if ("9000".equals(auth.get("resultStatus")) && authCode.find()) {
							showLoadingDialog();
							execute(new AliPayLoginRequest(PodHotelLogInActivity.this, authCode.group(1)));
						} else {
							Toast.makeText(PodHotelLogInActivity.this, "支付宝授权失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
}
