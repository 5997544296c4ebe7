/*
 * Boots the launcher activity under Robolectric against the local hotel server and follows the
 * screens it starts. A first start must pass the four-page guide before it reaches the hub, where
 * the update dialog and the three tabs are checked. A later start is primed through shared
 * preferences and the login state, so it must skip the guide and auto-login with the remembered
 * password, and it stays logged out when that password is wrong. Each test starts the server first
 * and quiesces background work after.
 */
package com.lorlezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import cn.melsator.android.R;

import com.lorlezo.android.activity.MelsatorMainActivity_;
import com.lorlezo.android.activity.WelcomActivity_;
import com.lorlezo.android.tools.LoginStateNew_;
import com.melsator.activty.GuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: guide on a first start, the hub with three tabs; auto-login with the remembered password. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void startServer() throws Exception {
		// Runs before every test so the welcome screen's requests have a server to answer; the
		// returned value is not needed here.
		AppDriver.hotelServer();
	}

	@After
	public void finishBackgroundWork() {
		AppDriver.quiesce();
	}

	@Test
	public void firstStartShowsGuideThenHubWithUpdateOffer() {
		Activity welcome = Robolectric.buildActivity(WelcomActivity_.class).setup().get();
		Activity guide = AppDriver.next(welcome);
		assertTrue(guide instanceof GuideActivity);

		ImageButton confirm = (ImageButton) guide.findViewById(R.id.conformBt);
		confirm.performClick();
		// While the guide is on its first page, the confirm button must start nothing, so the next
		// started activity is null.
		assertEquals("the guide closes only from page 4", null, AppDriver.next(guide));
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
		assertEquals(4, pager.getAdapter().getCount());
		// Index 3 is the last of the four zero-based pages, the only page from which confirm
		// leaves the guide.
		pager.setCurrentItem(3);
		confirm.performClick();

		Activity hub = AppDriver.next(guide);
		assertTrue(hub instanceof MelsatorMainActivity_);
		FragmentTabHost tabs = (FragmentTabHost) hub.findViewById(android.R.id.tabhost);
		Dialog update = ShadowDialog.getLatestDialog();
		assertNotNull("the hub offers the update after the guide", update);
		assertTrue(update.isShowing());

		// booking, II and III are the hub's tab tags; each switch gets 300 ms to attach its
		// fragment, which must then be found under the same tag.
		for (String tab : new String[] { "booking", "II", "III" }) {
			tabs.setCurrentTabByTag(tab);
			AppDriver.settle(300);
			assertEquals(tab, tabs.getCurrentTabTag());
			assertNotNull(tab, ((MelsatorMainActivity_) hub).getSupportFragmentManager().findFragmentByTag(tab));
		}
	}

	@Test
	public void laterStartLogsInWithRememberedPassword() {
		assertEquals(MelsatorMainActivity_.class, startWithRemembered("13800000001", "123456").getClass());
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
		assertTrue(context().getSharedPreferences("login", 0).getBoolean("isLogin", false));
		// Whatever the app writes back under pwd after logging in must differ from the plain
		// password the test seeded.
		assertFalse("the password is not kept readable", "123456".equals(context().getSharedPreferences("login", 0).getString("pwd", null)));
	}

	@Test
	public void laterStartWithWrongPasswordOpensHubLoggedOut() {
		assertEquals(MelsatorMainActivity_.class, startWithRemembered("13800000001", "wrong").getClass());
		assertFalse(LoginStateNew_.getInstance_(context()).isLoggedIn());
	}

	private Activity startWithRemembered(String phone, String password) {
		// Clearing the first flag makes the welcome screen skip the guide, and the login prefs
		// plus the login state give auto-login its phone and password.
		context().getSharedPreferences("MyZSFirst_3.1.1", 0).edit().putBoolean("first", false).commit();
		context().getSharedPreferences("login", 0).edit().putString("userName", phone).putString("pwd", password).commit();
		LoginStateNew_.getInstance_(context()).setLoginPassWord(password);
		Activity welcome = Robolectric.buildActivity(WelcomActivity_.class).setup().get();
		// Three seconds lets the auto-login request answer before the hub is looked for; the hub
		// is reached whether or not the password is accepted.
		AppDriver.settle(3000);
		Activity hub = AppDriver.next(welcome);
		assertNotNull("the start reaches the hub", hub);
		assertTrue(welcome.isFinishing());
		assertEquals(View.VISIBLE, hub.findViewById(android.R.id.tabhost).getVisibility());
		return hub;
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
