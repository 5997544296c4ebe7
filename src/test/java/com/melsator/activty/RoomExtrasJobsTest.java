package com.melsator.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import cn.melsator.android.R;

import com.igexin.sdk.PushManager;
import com.lorlezo.android.AppDriver;
import com.lorlezo.android.activity.MelsatorMainActivity_;
import com.lorlezo.android.activity.PushSettingActivity_;
import com.lorlezo.android.receiver.PushDemoReceiver;
import com.lorlezo.android.tools.LoginStateNew_;
import com.melsator.home.HomeFragment;
import com.melsator.service.UpdateService;
import com.melsator.stub.RoomBackendServer;
import com.melsator.ui.SceneDialog;
import com.melsator.ui.UpdateDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * R10–R20 extras from the control tab against the room back-end stand-in (which is also the room controller):
 * the TV remote's UDP frames and key reports, the QR code with ip=, scenes, the update download, push messages
 * and the push switch; then the rules (a key's frame bytes, a push message without payload).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasJobsTest {
	/** A seeded hotel member (password 123456). */
	static final String PHONE = "13800000001";

	RoomBackendServer rooms;

	@Before
	public void start() throws Exception {
		AppDriver.hotelServer();
		rooms = AppDriver.roomServer();
		rooms.reset(PHONE);
		context().getSharedPreferences("MyZSFirst_3.1.1", 0).edit().putBoolean("first", false).commit();
		context().getSharedPreferences("MyPodShared", 0).edit().putString("userPhone", PHONE).commit();
	}

	@After
	public void leave() {
		rooms.reset(PHONE);
	}

	@Test
	public void r10TvRemoteKeyGoesToTheControllerAndIsReported() {
		rooms.checkIn(PHONE, "A01", "0711", 2);
		HomeFragment home = home(controlTab());
		ViewPager pager = (ViewPager) home.getView().findViewById(R.id.viewpager);
		pager.setCurrentItem(2);
		AppDriver.settle(200);
		View ok = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.okBt);
		int before = rooms.frames().size();

		touch(ok, MotionEvent.ACTION_DOWN);
		await(() -> rooms.keysDown().contains(KeyEvent.KEYCODE_DPAD_CENTER));
		touch(ok, MotionEvent.ACTION_UP);
		await(() -> rooms.frames().size() >= before + 2 && rooms.keysDown().isEmpty());
		await(() -> !rooms.keyReports("A01", "0711").isEmpty());

		assertTrue(rooms.keysDown().isEmpty());
		assertEquals(List.of("KeyControl=" + KeyEvent.KEYCODE_ENTER), rooms.keyReports("A01", "0711"));
	}

	@Test
	public void r11ScannedCodeWithIpOpensTheRemoteForThatTv() {
		((android.media.AudioManager) context().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
		Intent scan = new Intent(context(), MipcaActivityCapture.class);
		MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		scanner.handleDecode(new com.google.zxing.Result("tv ip=" + System.getProperty("melsator.rcu"), null, null, null), null);
		Activity tv = AppDriver.next(scanner);
		assertTrue(tv instanceof TvControlActivity_);
		assertEquals(System.getProperty("melsator.rcu"), ((TvControlActivity_) tv).hostIp);

		int before = rooms.frames().size();
		touch(tv.findViewById(R.id.upBt), MotionEvent.ACTION_DOWN);
		await(() -> rooms.frames().size() > before);
		assertEquals(List.of(KeyEvent.KEYCODE_DPAD_UP), rooms.keysDown());
		touch(tv.findViewById(R.id.upBt), MotionEvent.ACTION_UP);
		await(() -> rooms.keysDown().isEmpty());
		assertTrue(rooms.keysDown().isEmpty());
	}

	@Test
	public void aKeyGoesOutAsTheSixteenByteFrame() {
		Activity tv = Robolectric.buildActivity(TvControlActivity_.class,
				new Intent().putExtra("hostIp", System.getProperty("melsator.rcu"))).setup().get();
		int before = rooms.frames().size();
		touch(tv.findViewById(R.id.okBt), MotionEvent.ACTION_DOWN);
		await(() -> rooms.frames().size() > before);
		// ee ff, type 0x10 (key), code 23 (DPAD_CENTER), value 1 (down), little-endian; ff ee.
		assertArrayEquals(new byte[] { (byte) 0xee, (byte) 0xff, 0x10, 0, 0, 0, 23, 0, 0, 0, 1, 0, 0, 0, (byte) 0xff, (byte) 0xee },
				rooms.frames().get(before));
		touch(tv.findViewById(R.id.okBt), MotionEvent.ACTION_UP);
		await(() -> rooms.keysDown().isEmpty());
	}

	@Test
	public void r12SceneGridRunsAScene() {
		rooms.checkIn(PHONE, "A01", "0721", 2);
		HomeFragment home = home(controlTab());
		home.getView().findViewById(R.id.senceBtn).performClick();
		Dialog scenes = ShadowDialog.getLatestDialog();
		assertTrue(scenes instanceof SceneDialog);
		GridView grid = (GridView) scenes.findViewById(R.id.scenceGrid);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		await(() -> "open".equals(rooms.state("A01", "0721", "301", "motion")));
		assertEquals("open", rooms.state("A01", "0721", "201", "power"));
		assertEquals("open", rooms.state("A01", "0721", "301", "motion"));
	}

	@Test
	public void r18UpdateDownloadsTheApkAndHandsItToTheInstaller() {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		Activity hub = Robolectric.buildActivity(MelsatorMainActivity_.class,
				new Intent().putExtra("isFromWeclom", true)).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		dialog.findViewById(R.id.downLoad).performClick();
		Intent service = shadowOf(hub).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		UpdateService update = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
		Intent[] install = new Intent[1];
		await(() -> (install[0] = shadowOf(update.getApplication()).getNextStartedActivity()) != null
				|| (install[0] = shadowOf(update).getNextStartedActivity()) != null);

		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		java.io.File apk = new java.io.File(install[0].getData().getPath());
		assertTrue(apk.length() > 1000);
		NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("下载成功", shadowOf(shadowOf(nm).getNotification(R.layout.notification_item)).getContentText());
	}

	@Test
	public void r19PushMessageIsAcknowledgedAndClientIdArrives() {
		PushManager.getInstance().initialize(context());
		int before = PushManager.getInstance().feedback().size();
		new PushDemoReceiver().onReceive(context(), new Intent().putExtra("action", 10001)
				.putExtra("payload", "房间已打扫".getBytes()).putExtra("taskid", "T1").putExtra("messageid", "M1"));
		assertEquals("T1/M1/90001", PushManager.getInstance().feedback().get(before));
		new PushDemoReceiver().onReceive(context(), new Intent().putExtra("action", 10002).putExtra("clientid", "cid"));
		assertEquals(before + 1, PushManager.getInstance().feedback().size());
	}

	@Test
	public void aPushMessageWithoutPayloadIsStillAcknowledged() {
		PushManager.getInstance().initialize(context());
		int before = PushManager.getInstance().feedback().size();
		new PushDemoReceiver().onReceive(context(), new Intent().putExtra("action", 10001)
				.putExtra("taskid", "T2").putExtra("messageid", "M2"));
		assertEquals(List.of("T2/M2/90001"), PushManager.getInstance().feedback().subList(before, before + 1));
	}

	@Test
	public void r20PushSwitchStopsAndStartsThePushService() {
		PushManager.getInstance().initialize(context());
		Activity settings = Robolectric.buildActivity(PushSettingActivity_.class).setup().get();
		settings.findViewById(R.id.pushImage).performClick();
		assertTrue(!PushManager.getInstance().isPushTurnedOn(context()));
		assertTrue(!context().getSharedPreferences("open", 0).getBoolean("JPushOpen", true));
		settings.findViewById(R.id.pushImage).performClick();
		assertTrue(PushManager.getInstance().isPushTurnedOn(context()));
		assertTrue(context().getSharedPreferences("open", 0).getBoolean("JPushOpen", false));
	}

	// ---- helpers ----

	private Activity controlTab() {
		context().getSharedPreferences("login", 0).edit().putString("userName", PHONE).putBoolean("isLogin", true).commit();
		LoginStateNew_.getInstance_(context()).login();
		Activity hub = Robolectric.buildActivity(MelsatorMainActivity_.class).setup().get();
		AppDriver.settle(300);
		((FragmentTabHost) hub.findViewById(android.R.id.tabhost)).setCurrentTabByTag("II");
		AppDriver.settle(300);
		await(() -> home(hub) != null && ((ViewPager) home(hub).getView().findViewById(R.id.viewpager)).getAdapter() != null);
		return hub;
	}

	private static HomeFragment home(Activity hub) {
		return (HomeFragment) ((MelsatorMainActivity_) hub).getSupportFragmentManager().findFragmentByTag("II");
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	private static void await(BooleanSupplier done) {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			AppDriver.settle(100);
		}
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
