/*
 * Robolectric tests that open four activities directly, by class or by a view intent, and check
 * what each shows. Each test runs against the hotel server that AppDriver.hotelServer starts, and
 * AppDriver.quiesce runs after every test. Most checks compare the screen's texts as
 * AppDriver.texts collects them, and the login test polls with the local await loop.
 */
package com.lorlezo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.AppDriver;
import com.lorlezo.android.alipay.login.AuthCallbackActivity;
import com.lorlezo.android.fragment.IFragment_;
import com.lorlezo.android.tools.LoginStateNew_;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens only the manifest starts: 敬请期待, the my tab on a screen of its own, the test menu, the Alipay auth callback. */
@RunWith(RobolectricTestRunner.class)
public class LeftoverScreensTest {

	@Before
	public void startServer() throws Exception {
		// Runs before every test, so each test sees a freshly started hotel server.
		AppDriver.hotelServer();
	}

	@After
	public void finishBackgroundWork() {
		AppDriver.quiesce();
	}

	@Test
	public void expectedShowTitlesComingSoon() {
		Activity screen = Robolectric.buildActivity(ExpectedShowActivity_.class).setup().get();
		assertEquals("返回 | 敬请期待 | 电话 |", AppDriver.texts(screen));
	}

	@Test
	public void myMelsatorHostsTheMyTabWithTheMembersProfile() {
		Activity login = Robolectric.buildActivity(PodHotelLogInActivity_.class).setup().get();
		((EditText) login.findViewById(R.id.userNameEditText)).setText("13800000001");
		((EditText) login.findViewById(R.id.passwordEditText)).setText("123456");
		// The click only starts the login, so the test waits until the login screen finishes
		// before it checks the shared login state.
		login.findViewById(R.id.loginButton).performClick();
		await(login::isFinishing);
		assertTrue(LoginStateNew_.getInstance_(RuntimeEnvironment.getApplication()).isLoggedIn());

		MyMelsatorActivity_ screen = Robolectric.buildActivity(MyMelsatorActivity_.class).setup().get();
		// The my tab's fragment is looked up by the tag the screen gives it, and it must be the
		// generated IFragment_ subclass.
		Fragment my = screen.getSupportFragmentManager().findFragmentByTag("iFragment");
		assertTrue(my instanceof IFragment_);
		TextView phone = (TextView) my.getView().findViewById(R.id.phoneView);
		// The profile loads after the screen is set up, so this polls; the phone view may show the
		// number in full or with its middle four digits as asterisks, and the pattern accepts
		// both.
		await(() -> phone.getText().toString().matches("138(0000|\\*\\*\\*\\*)0001"));
	}

	@Test
	public void testMenuOpensEmpty() {
		Activity screen = Robolectric.buildActivity(TestMenuActivity_.class).setup().get();
		assertFalse(screen.isFinishing());
		assertEquals("", AppDriver.texts(screen));
	}

	@Test
	public void authCallbackShowsTheReturnedCodeAndOpenId() {
		Uri data = Uri.parse("melsator://auth?resultCode=200&openId=2088001");
		Activity screen = Robolectric.buildActivity(AuthCallbackActivity.class, new Intent(Intent.ACTION_VIEW, data)).setup().get();
		// The expected text ends with the whole data URI as Uri.toString gives it, after the two
		// query values.
		assertEquals("状态代码为：200\nopenId：2088001\ngetData: " + data,
				((TextView) screen.findViewById(R.id.callback_text)).getText().toString());
	}

	/**
	 * Polls the condition for at most 400 rounds of AppDriver.settle(25), then asserts it once
	 * more, failing with "timed out" if it still does not hold.
	 */
	private static void await(BooleanSupplier condition) {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			AppDriver.settle(25);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
