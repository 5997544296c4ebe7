package com.lorlezo.android.activity;

import android.app.AlertDialog;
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

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.parsers.ByMobileParser;
import com.lorlezo.android.parsers.MobileSendCodeParser;
import com.lorlezo.android.request.ByMobileRequest;
import com.lorlezo.android.request.LoginRequest;
import com.lorlezo.android.request.MobileSendCodeRequest;
import com.lorlezo.android.tools.LoginState;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.webservice.Request;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

/**
 * 登录: with a phone number and an SMS code (LoginByMobile), or with a phone or member card number
 * and the password (Login). A successful login is kept as WelcomActivity keeps it, announced with
 * UpdateLogInEvent, and the screen closes.
 */
public class PodHotelLogInActivity extends PodinnActivity {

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

	void setupViews() {
		loginPrefs = getSharedPreferences("login", 0);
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
			request = new ByMobileRequest(this, userName, code, "", "22800");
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
		} else if (result instanceof String || result instanceof ByMobileParser) {
			String message = result.toString();
			if (Pattern.compile("[oO][kK].*").matcher(message).find()) {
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
		loginPrefs.edit().putString("pwd", password).commit();
		loginPrefs.edit().putBoolean("isLogin", true).commit();
		LoginState.saveLoginInfo(this, loginInfo);
		loginState.login();
		loginState.setLoginPassWord(password);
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

	/**
	 * Alipay and QQ sign-in need those vendors' login SDKs, which the app does not include; an
	 * Alipay login reaches the app through WelcomActivity's hand-off instead.
	 */
	void onAlipayLoginClick() {
	}

	void onQqLoginClick() {
	}
}
