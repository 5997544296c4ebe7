/*
 * Drives the account screens end to end under Robolectric against the local hotel server. Each
 * test types into fields and taps buttons, then polls with await until a dialog, toast, finished
 * screen or server record shows the outcome. AccountDesk creates members and phones on that server
 * and reads back the codes, passwords and avatars it holds, so each test works on an account of
 * its own. Hubs opened through hub() are collected and destroyed after each test. The static
 * Alipay switch and the system properties read during Alipay and QQ sign-in are set only within a
 * test and restored afterwards.
 */
package com.lorlezo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.melsator.android.R;

import com.alipay.sdk.app.AuthTask;
import com.lorlezo.android.AppDriver;
import com.lorlezo.android.config.AlipayOpenPlatfrom;
import com.lorlezo.android.otto.LogOutEvent;
import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.stub.AccountDesk;
import com.lorlezo.stub.HotelSoapServer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account jobs against the hotel stand-in: Alipay hand-off, log in, Alipay/QQ,
 * register, agreement, forgotten password, change password, log out, profile
 * and avatar; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * The server handle from setup, passed to AccountDesk to create members and to read back codes
	 * and passwords.
	 */
	private HotelSoapServer server;
	/**
	 * Every hub controller built by hub(Intent), in creation order, so closeHubs can take each
	 * through pause, stop and destroy.
	 */
	private final List<ActivityController<?>> hubs = new ArrayList<ActivityController<?>>();

	@Before
	public void startServer() throws Exception {
		server = AppDriver.hotelServer();
		// Starts each test with the static Alipay switch off; closeHubs turns it off again so no
		// test inherits another's value.
		AlipayOpenPlatfrom.alipayEnabled = false;
	}

	@After
	public void closeHubs() {
		AppDriver.quiesce();
		// Hubs and their tabs leave the app's event bus, so later tests' events reach only their own screens.
		for (ActivityController<?> hub : hubs) {
			hub.pause().stop().destroy();
		}
		AlipayOpenPlatfrom.alipayEnabled = false;
	}

	@Test
	public void alipayHandOffJoinsAndOpensHubLoggedIn() {
		context().getSharedPreferences("MyZSFirst_3.1.1", 0).edit().putBoolean("first", false).commit();
		// The Alipay app signs its user in and hands the app the user id and auth code.
		System.setProperty("alipay.user", "2088000000000001");
		// alipay.user is set only around this call so later tests do not see it. The auth code is
		// then cut from the result: a result containing &auth_code=X1& gives X1, while a result
		// without auth_code= would pass through whole.
		String result = new AuthTask(null).authV2("apiname=com.alipay.account.auth", false).get("result");
		System.clearProperty("alipay.user");
		Intent handOff = new Intent(context(), WelcomActivity_.class).putExtra("alipay_user_id", "2088000000000001")
				.putExtra("auth_code", result.replaceAll(".*auth_code=([^&]+).*", "$1"));
		Activity welcome = Robolectric.buildActivity(WelcomActivity_.class, handOff).setup().get();
		// The welcome screen finishes only after the hand-off is handled, so this wait covers the
		// server round trip.
		await(() -> welcome.isFinishing());

		Intent toHub = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MelsatorMainActivity_.class.getName(), toHub.getComponent().getClassName());
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
		MelsatorMainActivity_ myTab = onMyTab(hub(toHub));
		// The My tab fills in after its own request, so the test waits for the masked phone before
		// it reads the name.
		await(() -> "137****0001".equals(text(myTab, R.id.phoneView)));
		assertEquals("the Alipay account's real name, masked", "孙*", text(myTab, R.id.nameView));
	}

	@Test
	public void passwordLoginFromControlTabRefreshesMyTab() {
		String phone = AccountDesk.newMember(server, "pass123");
		MelsatorMainActivity_ hub = onMyTab(hub());
		assertEquals("点击登录", text(hub, R.id.nameView));
		FragmentTabHost tabs = (FragmentTabHost) hub.findViewById(android.R.id.tabhost);
		// Tag II is the control tab; a login started from there carries isFromMainActivity, which
		// is asserted below.
		tabs.setCurrentTabByTag("II");
		AppDriver.settle(300);
		hub.findViewById(R.id.loginBt).performClick();
		Activity login = AppDriver.next(hub);
		assertTrue("after the login the hub returns to the control tab", login.getIntent().getBooleanExtra("isFromMainActivity", false));

		type(login, R.id.userNameEditText, phone);
		type(login, R.id.passwordEditText, "pass123");
		login.findViewById(R.id.loginButton).performClick();
		await(() -> login.isFinishing());

		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
		// storedPassword reads pwd from the login prefs; it may hold anything except the typed
		// password.
		assertFalse("the password is not kept readable", "pass123".equals(storedPassword()));
		onMyTab(hub);
		await(() -> phone.equals(text(hub, R.id.phoneView)));
		assertEquals("a new member's name is its phone", phone, text(hub, R.id.nameView));
	}

	@Test
	public void wrongPasswordShowsServersMessageAndStaysLoggedOut() {
		String phone = AccountDesk.newMember(server, "pass123");
		Activity login = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
		type(login, R.id.userNameEditText, phone);
		type(login, R.id.passwordEditText, "pass124");
		login.findViewById(R.id.loginButton).performClick();
		// The server's refusal arrives as an alert message; the screen must stay open and the
		// login state false.
		await(() -> "用户名或密码错误".equals(dialogMessage()));
		assertFalse(login.isFinishing());
		assertFalse(LoginStateNew_.getInstance_(context()).isLoggedIn());
	}

	@Test
	public void smsCodeLoginRefusesWrongCodeAndTakesRightOne() {
		String phone = AccountDesk.newMember(server, "pass123");
		Activity login = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
		// Switching to phone login hides the member layout, so the code field and codeButton take
		// over.
		login.findViewById(R.id.loginByPhone).performClick();
		assertEquals(View.GONE, login.findViewById(R.id.memberLoginLayout).getVisibility());
		type(login, R.id.userNameEditText, phone);
		String code = sendCode(login, R.id.codeButton, phone);

		// wrong changes only the first digit, so the code differs from the real one but keeps its
		// length.
		type(login, R.id.codeEditText, wrong(code));
		login.findViewById(R.id.loginButton).performClick();
		await(() -> "验证码错误".equals(dialogMessage()));
		assertFalse(login.isFinishing());

		type(login, R.id.codeEditText, code);
		login.findViewById(R.id.loginButton).performClick();
		await(() -> login.isFinishing());
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
	}

	@Test
	public void alipayButtonBindsPhoneOnFirstLogin() {
		String phone = AccountDesk.newPhone();
		System.setProperty("alipay.user", "2088000000000002");
		try {
			Activity login = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
			login.findViewById(R.id.alipayLogin).performClick();
			// A first Alipay login for an unknown user stops at the bind prompt, whose message
			// starts with the text awaited here.
			await(() -> dialogMessage() != null && dialogMessage().startsWith("请绑定手机号"));
			bindPhoneAndLogIn(login, phone);
		} finally {
			System.clearProperty("alipay.user");
		}
		MelsatorMainActivity_ hub = onMyTab(hub());
		await(() -> "周八".equals(text(hub, R.id.nameView)));
		assertEquals(phone, text(hub, R.id.phoneView));
	}

	@Test
	public void qqButtonBindsOnceThenLogsInAtOnce() {
		// Building the openid from a new phone number gives each run its own QQ user; the property
		// is cleared in finally.
		System.setProperty("qq.openid", "QQ" + AccountDesk.newPhone());
		try {
			Activity first = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
			first.findViewById(R.id.qqLogin).performClick();
			await(() -> dialogMessage() != null && dialogMessage().startsWith("请绑定手机号"));
			bindPhoneAndLogIn(first, AccountDesk.newPhone());

			// After logout the second tap must finish the login screen with no bind prompt,
			// because the binding made above is reused.
			LoginStateNew_.getInstance_(context()).logout();
			Activity again = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
			again.findViewById(R.id.qqLogin).performClick();
			await(() -> again.isFinishing());
			assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
		} finally {
			System.clearProperty("qq.openid");
		}
	}

	@Test
	public void registerFromLoginHeadThenNewMemberLogsIn() {
		String phone = AccountDesk.newPhone();
		Activity login = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
		login.findViewById(R.id.register).performClick();
		Activity register = AppDriver.next(login);
		assertTrue(register instanceof PodHotelRegisterActivity_);
		// The verification image goes GONE when no picture code is wanted, so the SMS code route
		// applies.
		await(() -> register.findViewById(R.id.verificationImage).getVisibility() == View.GONE);

		fillRegister(register, phone, "reg123", "reg123", sendCode(register, R.id.getVerifyButton, phone));
		register.findViewById(R.id.registerButton).performClick();
		await(() -> register.isFinishing());
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
		// The registered phone is kept in the app's shared prefs under userPhone.
		assertEquals(phone, ((PodinnActivity) register).getPodShared().getString("userPhone", null));
		assertFalse("the password is not kept readable", "reg123".equals(storedPassword()));

		// The login screen opened at the start of the test is still open, so the new member logs
		// in there with the registered password.
		type(login, R.id.userNameEditText, phone);
		type(login, R.id.passwordEditText, "reg123");
		login.findViewById(R.id.loginButton).performClick();
		await(() -> login.isFinishing());
	}

	@Test
	public void registerRefusesDifferentPasswordsAndWrongCode() {
		String phone = AccountDesk.newPhone();
		Activity register = Robolectric.buildActivity(PodHotelRegisterActivity_.class).setup().get();
		AppDriver.settle(500);
		String code = sendCode(register, R.id.getVerifyButton, phone);

		fillRegister(register, phone, "reg123", "reg124", code);
		register.findViewById(R.id.registerButton).performClick();
		// The mismatch is caught before any request, so the message is checked at once without
		// await.
		assertEquals("请确认两次输入的密码是否一致", dialogMessage());

		type(register, R.id.secondPassWordEditText, "reg123");
		type(register, R.id.verifyCodeEditText, wrong(code));
		register.findViewById(R.id.registerButton).performClick();
		// A wrong code on this screen is reported as a toast, not as a dialog as on the login
		// screen.
		await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.isFinishing());
		assertFalse(LoginStateNew_.getInstance_(context()).isLoggedIn());
	}

	@Test
	public void registerTakesPictureCodeWhenServerAsksForIt() {
		// Turns on picture codes on the server; the finally block turns them off so later register
		// tests get the SMS button again.
		AccountDesk.setParam(server, "MOBILE_REG_IS_IMAGE", "1");
		try {
			Activity register = Robolectric.buildActivity(PodHotelRegisterActivity_.class).setup().get();
			// Both the server's picture code and the image drawable must exist before the code can
			// be typed.
			await(() -> AccountDesk.pictureCode(server) != null
					&& ((android.widget.ImageView) register.findViewById(R.id.verificationImage)).getDrawable() != null);
			assertEquals(View.VISIBLE, register.findViewById(R.id.verificationImage).getVisibility());
			assertEquals(View.INVISIBLE, register.findViewById(R.id.getVerifyButton).getVisibility());

			fillRegister(register, AccountDesk.newPhone(), "pic123", "pic123", AccountDesk.pictureCode(server));
			register.findViewById(R.id.registerButton).performClick();
			await(() -> register.isFinishing());
			assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
		} finally {
			AccountDesk.setParam(server, "MOBILE_REG_IS_IMAGE", "0");
		}
	}

	@Test
	public void agreementOpensAssetPage() throws Exception {
		Activity register = Robolectric.buildActivity(PodHotelRegisterActivity_.class).setup().get();
		register.findViewById(R.id.registerAgreementButton).performClick();
		Activity page = AppDriver.next(register);
		assertTrue(page instanceof PodHotelHttpShowActivity_);
		assertTrue(AppDriver.texts(page).contains("注册协议"));
		// The agreement page is a packaged asset; the last path segment of its URL names the asset
		// file opened below.
		String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals("file:///android_asset/registerContent.html", url);
		try (InputStream in = page.getAssets().open(Uri.parse(url).getLastPathSegment())) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("会员注册协议"));
		}
	}

	@Test
	public void forgottenPasswordIsResetByCodeThenLogsIn() {
		String phone = AccountDesk.newMember(server, "old123");
		Activity login = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
		login.findViewById(R.id.forgetPassWord).performClick();
		Activity find = AppDriver.next(login);
		assertTrue(find instanceof FindPassWordActivity_);

		type(find, R.id.phoneOrMailEditText, phone);
		find.findViewById(R.id.getVerifyButton).performClick();
		await(() -> "验证码获取成功！".equals(dialogMessage()));
		// The server keeps the SMS code it sent, so the test types the real one.
		type(find, R.id.verifyCodeEditText, AccountDesk.code(server, phone));
		find.findViewById(R.id.sureButton).performClick();
		await(() -> "请您重置密码！".equals(dialogMessage()));
		// Accepting the prompt is what starts the reset screen that is picked up next.
		confirm();

		Activity reset = AppDriver.next(find);
		assertTrue(reset instanceof ResetPassWordActivity_);
		type(reset, R.id.passWordEditText, "new456");
		type(reset, R.id.secondPassWordEditText, "new456");
		reset.findViewById(R.id.sureButton).performClick();
		await(() -> "密码重置成功！".equals(dialogMessage()));
		confirm();
		assertTrue(reset.isFinishing());

		logIn(phone, "new456");
	}

	@Test
	public void passwordRecoveryRefusesWrongCodeAndDifferentPasswords() {
		String phone = AccountDesk.newMember(server, "old123");
		Activity find = Robolectric.buildActivity(FindPassWordActivity_.class).setup().get();
		type(find, R.id.phoneOrMailEditText, phone);
		find.findViewById(R.id.getVerifyButton).performClick();
		await(() -> "验证码获取成功！".equals(dialogMessage()));
		type(find, R.id.verifyCodeEditText, wrong(AccountDesk.code(server, phone)));
		find.findViewById(R.id.sureButton).performClick();
		await(() -> "验证码错误".equals(dialogMessage()));
		assertNull("no reset screen", shadowOf(find).getNextStartedActivity());

		// Built directly with a valid code so that only the password mismatch is under test.
		Intent toReset = ResetPassWordActivity_.buildIntent(context()).setMobileOrEmail(phone).setConfirmWay("mobile")
				.setCheckCode(AccountDesk.code(server, phone)).get();
		Activity reset = Robolectric.buildActivity(ResetPassWordActivity_.class, toReset).setup().get();
		type(reset, R.id.passWordEditText, "new456");
		type(reset, R.id.secondPassWordEditText, "new457");
		reset.findViewById(R.id.sureButton).performClick();
		assertEquals("输入密码不一致", dialogMessage());
		// The server still holds the old password, so the mismatch sent nothing.
		assertEquals("old123", AccountDesk.password(server, phone));
	}

	@Test
	public void changePasswordFromMyTab() {
		String phone = AccountDesk.newMember(server, "old123");
		logIn(phone, "old123");
		MelsatorMainActivity_ hub = onMyTab(hub());
		hub.findViewById(R.id.changePasswordButton).performClick();
		Activity change = AppDriver.next(hub);
		assertTrue(change instanceof ChangeMyPassWordActivity_);

		// The field with id phoneEditText takes the current password here; old124 differs from
		// old123 in one character.
		type(change, R.id.phoneEditText, "old124");
		type(change, R.id.newPassWordEditText, "new789");
		type(change, R.id.secondNewPassWordEditText, "new789");
		change.findViewById(R.id.sureButton).performClick();
		await(() -> "原密码错误".equals(dialogMessage()));

		type(change, R.id.phoneEditText, "old123");
		change.findViewById(R.id.sureButton).performClick();
		await(() -> "修改成功".equals(dialogMessage()));
		confirm();
		assertTrue(change.isFinishing());
		assertEquals("new789", AccountDesk.password(server, phone));
		// The login state carries the new password, which the next start's auto-login reads.
		assertEquals("the next start's auto-login uses the new password", "new789",
				LoginStateNew_.getInstance_(context()).getLoginPassWord());
		assertFalse("the password is not kept readable", "new789".equals(storedPassword()));
	}

	@Test
	public void logOutFromMyTab() {
		String phone = AccountDesk.newMember(server, "out123");
		logIn(phone, "out123");
		MelsatorMainActivity_ hub = onMyTab(hub());
		await(() -> phone.equals(text(hub, R.id.phoneView)));
		LogOutProbe probe = new LogOutProbe();
		// EventBus finds onEventMainThread by its name at registration; unregistering in finally
		// keeps the probe from hearing later tests' events.
		EventBus.getDefault().register(probe);
		try {
			hub.findViewById(R.id.logoutButton).performClick();
			assertEquals("您是否要注销吗？", dialogMessage());
			confirm();
			await(() -> "注销成功".equals(dialogMessage()));
			// The 100 ms lets the main-thread delivery of LogOutEvent reach the probe before it is
			// unregistered.
			AppDriver.settle(100);
		} finally {
			EventBus.getDefault().unregister(probe);
		}
		assertEquals("点击登录", text(hub, R.id.nameView));
		assertEquals("", text(hub, R.id.phoneView));
		assertFalse(LoginStateNew_.getInstance_(context()).isLoggedIn());
		// One logout must deliver exactly one LogOutEvent.
		assertEquals("the hub hears LogOutEvent", 1, probe.heard);
	}

	@Test
	public void profileShownAndAvatarChangedOnMyTab() throws Exception {
		String phone = AccountDesk.newMember(server, "pic123");
		logIn(phone, "pic123");
		MelsatorMainActivity_ hub = onMyTab(hub());
		await(() -> phone.equals(text(hub, R.id.nameView)));
		assertEquals(phone, text(hub, R.id.phoneView));
		assertEquals(View.VISIBLE, hub.findViewById(R.id.authView).getVisibility());

		hub.findViewById(R.id.avatarView).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 相册
		ShadowActivity.IntentForResult pick = shadowOf(hub).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The gallery and crop screens (a device) hand back a cropped picture where the app asked.
		Uri out = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The app picks the output file. The test creates its folders, writes a 30 by 30 blue JPEG
		// at quality 90 there, then returns RESULT_OK with an empty intent as the crop result.
		File file = new File(out.getPath());
		file.getParentFile().mkdirs();
		Bitmap picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		try (FileOutputStream stream = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, stream);
		}
		shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());

		// Success shows only as a toast; after it, the server must hold an avatar for that phone.
		await(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(AccountDesk.hasAvatar(server, phone));
	}

	// ---- helpers ----

	/** Sees the hub's LogOutEvent. */
	public static class LogOutProbe {
		/**
		 * Counts the LogOutEvents delivered while the probe is registered.
		 */
		int heard;

		public void onEventMainThread(LogOutEvent event) {
			heard++;
		}
	}

	private MelsatorMainActivity_ hub() {
		return hub(new Intent(context(), MelsatorMainActivity_.class));
	}

	private MelsatorMainActivity_ hub(Intent intent) {
		ActivityController<MelsatorMainActivity_> hub = Robolectric.buildActivity(MelsatorMainActivity_.class, intent).setup();
		// Kept for closeHubs so each hub leaves the event bus after the test.
		hubs.add(hub);
		return hub.get();
	}

	private static MelsatorMainActivity_ onMyTab(MelsatorMainActivity_ hub) {
		((FragmentTabHost) hub.findViewById(android.R.id.tabhost)).setCurrentTabByTag("III");
		AppDriver.settle(200);
		return hub;
	}

	/** Logs in on the login screen. */
	private static void logIn(String user, String password) {
		Activity login = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
		type(login, R.id.userNameEditText, user);
		type(login, R.id.passwordEditText, password);
		login.findViewById(R.id.loginButton).performClick();
		await(() -> login.isFinishing());
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
	}

	/** After the bind prompt: the phone, its SMS code, log in. */
	private void bindPhoneAndLogIn(Activity login, String phone) {
		// Accepts the bind prompt, which must reveal the code field before the phone and its SMS
		// code are entered.
		confirm();
		assertEquals(View.VISIBLE, login.findViewById(R.id.codeEditText).getVisibility());
		type(login, R.id.userNameEditText, phone);
		type(login, R.id.codeEditText, sendCode(login, R.id.codeButton, phone));
		login.findViewById(R.id.loginButton).performClick();
		await(() -> login.isFinishing());
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
	}

	/** Taps the screen's get-code button and reads the SMS the phone receives. */
	private String sendCode(Activity screen, int button, String phone) {
		// The register screen takes the phone in phoneEditText; the login and bind screens take it
		// in userNameEditText.
		type(screen, screen instanceof PodHotelRegisterActivity_ ? R.id.phoneEditText : R.id.userNameEditText, phone);
		screen.findViewById(button).performClick();
		await(() -> AccountDesk.code(server, phone) != null);
		// The extra 100 ms lets the app finish handling the send response after the server has
		// stored the code.
		AppDriver.settle(100);
		return AccountDesk.code(server, phone);
	}

	private static void fillRegister(Activity register, String phone, String password, String again, String code) {
		type(register, R.id.phoneEditText, phone);
		type(register, R.id.passWordEditText, password);
		type(register, R.id.secondPassWordEditText, again);
		type(register, R.id.verifyCodeEditText, code);
		// Ticks the agreement image once, after the fields are filled, as each register test
		// needs.
		register.findViewById(R.id.agreeImage).performClick();
	}

	private static String wrong(String code) {
		// Swaps the first digit between 1 and 2 and keeps the rest, so 123456 becomes 223456 and
		// 482913 becomes 182913; the code must be non-empty.
		return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog was shown or the latest one is dismissed, so callers polling on
		// equals do not match a message that is no longer on screen.
		return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage()).trim();
	}

	private static void confirm() {
		// Presses the positive button of the latest alert; the 50 ms lets the work of its click
		// handler run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle(50);
	}

	/** Lets the app's requests answer until the condition holds (at most 10 s). */
	private static void await(BooleanSupplier condition) {
		// At most 400 rounds of 25 ms, which is 10 s of settling; the final check fails with timed
		// out instead of returning silently.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			AppDriver.settle(25);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** What the "login" prefs keep of the password. */
	private static String storedPassword() {
		// Reads the same pwd key that the start tests seed.
		return context().getSharedPreferences("login", Context.MODE_PRIVATE).getString("pwd", null);
	}
}
