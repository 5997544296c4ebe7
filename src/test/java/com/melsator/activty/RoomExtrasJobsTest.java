/*
 * Drives the control tab's extra screens under Robolectric against a hotel server and a
 * RoomBackendServer, which records UDP key frames, sensor frames, held keys, key reports and
 * device states per room. Each test checks a room in for PHONE and builds the screen or receiver
 * it needs. It then taps views or fires intents, polls with await until the server or the UI shows
 * the effect, and asserts. Tests share the rooms server, the speech.heard system property, the
 * PushManager singleton and the app's shared preferences. For that reason start and leave both
 * reset the rooms for PHONE, and leave clears the property. Helpers below reach the hub's control
 * tab, the scene list and editor, and the voice chat.
 */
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
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.igexin.sdk.PushManager;
import com.lorlezo.android.AppDriver;
import com.lorlezo.android.activity.MainActivity_;
import com.lorlezo.android.activity.MelsatorHomePageActivity_;
import com.lorlezo.android.activity.MelsatorMainActivity_;
import com.lorlezo.android.activity.MyOrdersListActivity_;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PushSettingActivity_;
import com.lorlezo.android.fragment.ControlFragment_$FragmentBuilder_;
import com.lorlezo.android.receiver.PushDemoReceiver;
import com.lorlezo.android.tools.LoginStateNew_;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.bean.ModeBean;
import com.melsator.bean.RoomBean;
import com.melsator.home.HomeFragment;
import com.melsator.service.HotelService;
import com.melsator.service.UpdateService;
import com.melsator.stub.RoomBackendServer;
import com.melsator.ui.SceneDialog;
import com.melsator.ui.UpdateDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * Extras from the control tab against the room back-end stand-in (which is also the room controller):
 * the TV remote's UDP frames and key reports, the QR code with ip=, scenes, the update download, push messages
 * and the push switch, the controller screen's volume key and motion sensor; then the rules (a key's frame bytes, a push message without payload).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasJobsTest {
	/** A seeded hotel member (password 123456). */
	static final String PHONE = "13800000001";

	/**
	 * Set in start from AppDriver.roomServer(). Read by every test and helper for frames, held
	 * keys, key reports and device states.
	 */
	RoomBackendServer rooms;

	@Before
	public void start() throws Exception {
		// The hotel server has to be running before the room server is fetched and before any
		// screen logs in.
		AppDriver.hotelServer();
		rooms = AppDriver.roomServer();
		rooms.reset(PHONE);
		// commit writes synchronously, so the activities built later in the test read first=false.
		context().getSharedPreferences("MyZSFirst_3.1.1", 0).edit().putBoolean("first", false).commit();
		// The phone saved as userPhone is the same member each test checks in.
		context().getSharedPreferences("MyPodShared", 0).edit().putString("userPhone", PHONE).commit();
	}

	@After
	public void leave() {
		// Voice tests set this property, and clearing it keeps a later voice test from hearing an
		// old sentence.
		System.clearProperty("speech.heard");
		AppDriver.quiesce();
		// The reset here and the one in start mean each test starts without check-ins left over
		// from another.
		rooms.reset(PHONE);
	}

	@Test
	public void tvRemoteKeyGoesToTheControllerAndIsReported() {
		// Checks PHONE into unit A01, room 0711, for 2 nights, so the control tab has a room to
		// show.
		rooms.checkIn(PHONE, "A01", "0711", 2);
		HomeFragment home = home(controlTab());
		ViewPager pager = (ViewPager) home.getView().findViewById(R.id.viewpager);
		// Page 2 of the home ViewPager carries the TV remote. The settle gives the pager time to
		// build that page before its okBt is looked up.
		pager.setCurrentItem(2);
		AppDriver.settle(200);
		View ok = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.okBt);
		// Frames are counted from here, so later checks only count frames this test caused.
		int before = rooms.frames().size();

		// On DOWN the remote sends a key-down frame, and the server then lists DPAD_CENTER as
		// held.
		touch(ok, MotionEvent.ACTION_DOWN);
		await(() -> rooms.keysDown().contains(KeyEvent.KEYCODE_DPAD_CENTER));
		touch(ok, MotionEvent.ACTION_UP);
		// After UP there are at least two new frames, down and up, and no key is held.
		await(() -> rooms.frames().size() >= before + 2 && rooms.keysDown().isEmpty());
		// The key report reaches the server apart from the frames and later, so it is awaited on
		// its own.
		await(() -> !rooms.keyReports("A01", "0711").isEmpty());

		assertTrue(rooms.keysDown().isEmpty());
		// The frame carries DPAD_CENTER, but the report for A01/0711 names KEYCODE_ENTER, the
		// single entry "KeyControl=66".
		assertEquals(List.of("KeyControl=" + KeyEvent.KEYCODE_ENTER), rooms.keyReports("A01", "0711"));
	}

	@Test
	public void scannedCodeWithIpOpensTheRemoteForThatTv() {
		((android.media.AudioManager) context().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
		Intent scan = new Intent(context(), MipcaActivityCapture.class);
		MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		// A decoded text holding ip=<address> makes the scanner open the TV remote for that
		// address.
		scanner.handleDecode(new com.google.zxing.Result("tv ip=" + System.getProperty("melsator.rcu"), null, null, null), null);
		Activity tv = AppDriver.next(scanner);
		assertTrue(tv instanceof TvControlActivity_);
		assertEquals(System.getProperty("melsator.rcu"), ((TvControlActivity_) tv).hostIp);

		int before = rooms.frames().size();
		touch(tv.findViewById(R.id.upBt), MotionEvent.ACTION_DOWN);
		await(() -> rooms.frames().size() > before);
		// Only the up button's key is held: DPAD_UP, sent on DOWN.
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
		// the voice button has no key: nothing goes out for it
		touch(tv.findViewById(R.id.voiceBt), MotionEvent.ACTION_DOWN);
		touch(tv.findViewById(R.id.voiceBt), MotionEvent.ACTION_UP);
		touch(tv.findViewById(R.id.okBt), MotionEvent.ACTION_DOWN);
		// The voice button added no frame, so the first frame after before is the OK key's down
		// frame.
		await(() -> rooms.frames().size() > before);
		// ee ff, type 0x10 (key), code 23 (DPAD_CENTER), value 1 (down), little-endian; ff ee.
		assertArrayEquals(new byte[] { (byte) 0xee, (byte) 0xff, 0x10, 0, 0, 0, 23, 0, 0, 0, 1, 0, 0, 0, (byte) 0xff, (byte) 0xee },
				rooms.frames().get(before));
		// Releasing the key leaves nothing held in the server when the next test starts.
		touch(tv.findViewById(R.id.okBt), MotionEvent.ACTION_UP);
		await(() -> rooms.keysDown().isEmpty());
	}

	@Test
	public void controllerScreenForwardsTheVolumeKeyAndTheMotionSensor() {
		InitDataBean room = new InitDataBean();
		room.setRcuIp(System.getProperty("melsator.rcu"));
		((PodControl) context()).update_host(room);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		SensorManager sensors = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before setup, so the screen finds it when it looks up the
		// sensor.
		shadowOf(sensors).addSensor(accelerometer);
		ActivityController<ControllerActivity> screen = Robolectric.buildActivity(ControllerActivity.class).setup();
		int before = rooms.frames().size();
		int sensorBefore = rooms.sensorFrames().size();

		// The volume key goes through dispatchKeyEvent, the path a hardware key takes. Its down
		// and up show as a held key and two frames.
		screen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		await(() -> rooms.keysDown().contains(KeyEvent.KEYCODE_VOLUME_UP));
		screen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		// One event with x=1, y=2, z=3 and timestamp 5.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1f, 2f, 3f }).setTimestamp(5).build());
		await(() -> rooms.sensorFrames().size() > sensorBefore && rooms.frames().size() >= before + 2);
		// The screen is torn down before the asserts, so its sensor listener cannot send into a
		// later test.
		screen.pause().stop().destroy();

		assertTrue(rooms.keysDown().isEmpty());
		// ef ff, sensor id 0, landscape x = -y, y = x, z as little-endian floats, the 8-byte timestamp, ff fe.
		ByteBuffer frame = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0xef).put((byte) 0xff).putInt(0)
				.putFloat(-2f).putFloat(1f).putFloat(3f).putLong(5).put((byte) 0xff).put((byte) 0xfe);
		// Tracing the values: x'=-y=-2, y'=x=1, z=3, giving 2+4+4+4+4+8+2=28 bytes.
		assertArrayEquals(frame.array(), rooms.sensorFrames().get(sensorBefore));
	}

	@Test
	public void sceneGridRunsAScene() {
		rooms.checkIn(PHONE, "A01", "0721", 2);
		HomeFragment home = home(controlTab());
		home.getView().findViewById(R.id.senceBtn).performClick();
		Dialog scenes = ShadowDialog.getLatestDialog();
		assertTrue(scenes instanceof SceneDialog);
		GridView grid = (GridView) scenes.findViewById(R.id.scenceGrid);
		// Grid item 0 is the first scene. Running it opens device 201's power and device 301's
		// motion in room A01/0721.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		// Only the motion state is awaited, and both states are asserted afterwards.
		await(() -> "open".equals(rooms.state("A01", "0721", "301", "motion")));
		assertEquals("open", rooms.state("A01", "0721", "201", "power"));
		assertEquals("open", rooms.state("A01", "0721", "301", "motion"));
	}

	@Test
	public void theUpdateServiceRestartedWithoutItsIntentStops() {
		UpdateService update = Robolectric.buildService(UpdateService.class).create().get();
		// A null intent, as on a sticky restart, must leave the service stopping itself.
		update.onStartCommand(null, 0, 1);
		assertTrue(shadowOf(update).isStoppedBySelf());
	}

	@Test
	public void updateDownloadsTheApkAndHandsItToTheInstaller() {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// With isFromWeclom=true, the hub shows its update dialog once setup ends.
		Activity hub = Robolectric.buildActivity(MelsatorMainActivity_.class,
				new Intent().putExtra("isFromWeclom", true)).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		dialog.findViewById(R.id.downLoad).performClick();
		// The click only records a start of UpdateService, and Robolectric does not run it. So the
		// service is built and started from that recorded intent.
		Intent service = shadowOf(hub).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		UpdateService update = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
		Intent[] install = new Intent[1];
		// The install screen may be started from the application or from the service, so both are
		// polled. The array lets the lambda keep the intent it found.
		await(() -> (install[0] = shadowOf(update.getApplication()).getNextStartedActivity()) != null
				|| (install[0] = shadowOf(update).getNextStartedActivity()) != null);

		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		java.io.File apk = new java.io.File(install[0].getData().getPath());
		// More than 1000 bytes shows a real file was downloaded rather than an empty one.
		assertTrue(apk.length() > 1000);
		NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		// The download's notification is posted under the id R.layout.notification_item.
		assertEquals("下载成功", shadowOf(shadowOf(nm).getNotification(R.layout.notification_item)).getContentText());
	}

	@Test
	public void pushMessageIsAcknowledgedAndClientIdArrives() {
		PushManager.getInstance().initialize(context());
		int before = PushManager.getInstance().feedback().size();
		// Action 10001 is a message. The receiver gives feedback as taskid/messageid/90001, here
		// "T1/M1/90001".
		new PushDemoReceiver().onReceive(context(), new Intent().putExtra("action", 10001)
				.putExtra("payload", "房间已打扫".getBytes()).putExtra("taskid", "T1").putExtra("messageid", "M1"));
		assertEquals("T1/M1/90001", PushManager.getInstance().feedback().get(before));
		// Action 10002 carries the client id and adds no feedback entry, so the count only grows
		// by the message's one.
		new PushDemoReceiver().onReceive(context(), new Intent().putExtra("action", 10002).putExtra("clientid", "cid"));
		assertEquals(before + 1, PushManager.getInstance().feedback().size());
	}

	@Test
	public void aPushMessageWithoutPayloadIsStillAcknowledged() {
		PushManager.getInstance().initialize(context());
		int before = PushManager.getInstance().feedback().size();
		// Without a payload extra the message is still acknowledged: exactly one new entry,
		// "T2/M2/90001".
		new PushDemoReceiver().onReceive(context(), new Intent().putExtra("action", 10001)
				.putExtra("taskid", "T2").putExtra("messageid", "M2"));
		assertEquals(List.of("T2/M2/90001"), PushManager.getInstance().feedback().subList(before, before + 1));
	}

	@Test
	public void pushSwitchStopsAndStartsThePushService() {
		PushManager.getInstance().initialize(context());
		Activity settings = Robolectric.buildActivity(PushSettingActivity_.class).setup().get();
		// The first click turns push off and stores JPushOpen=false under "open". Each assert's
		// default is the opposite value, so a key that was never written fails the check.
		settings.findViewById(R.id.pushImage).performClick();
		assertTrue(!PushManager.getInstance().isPushTurnedOn(context()));
		assertTrue(!context().getSharedPreferences("open", 0).getBoolean("JPushOpen", true));
		settings.findViewById(R.id.pushImage).performClick();
		assertTrue(PushManager.getInstance().isPushTurnedOn(context()));
		assertTrue(context().getSharedPreferences("open", 0).getBoolean("JPushOpen", false));
	}

	@Test
	public void manageScenesPinsAndDeletesAndTheDashboardHears() {
		rooms.checkIn(PHONE, "B01", "0731", 2);
		Activity hub = controlTab();
		ScenceActivity_ scenes = openSceneList(hub);
		// The three scenes the room server holds at check-in, in list order.
		assertEquals("回家 | 睡眠 | 离家", names(scenes.mList));

		// Button 0 of row 2 pins that scene to the top, so 离家 moves to the front.
		swipeButton(scenes, 2, 0);
		await(() -> names(scenes.mList).startsWith("离家"));
		assertEquals("离家 | 回家 | 睡眠", names(scenes.mList));
		// The dashboard grid follows the same order and ends with its 更多 cell.
		await(() -> dashboardScenes(hub).startsWith("离家"));
		assertEquals("离家 | 回家 | 睡眠 | 更多", dashboardScenes(hub));

		ScenceAddActivity add = (ScenceAddActivity) next(scenes, R.id.addBt);
		saveScene(add, "阅读", "床头灯", "开");
		await(() -> scenes.mList.size() == 4);
		// The new scene is row 3, and button 1 deletes it.
		swipeButton(scenes, 3, 1);
		await(() -> scenes.mList.size() == 3);
		assertEquals("离家 | 回家 | 睡眠", names(scenes.mList));
		await(() -> !dashboardScenes(hub).contains("阅读"));
		assertEquals("离家 | 回家 | 睡眠 | 更多", dashboardScenes(hub));
	}

	@Test
	public void aSystemSceneIsNeitherDeletedNorEdited() {
		rooms.checkIn(PHONE, "B01", "0732", 2);
		ScenceActivity_ scenes = openSceneList(controlTab());
		// Row 0 is a system scene, so delete is refused with a toast and the list stays put.
		swipeButton(scenes, 0, 1);
		assertEquals("系统自定义场景，不能删除", ShadowToast.getTextOfLatestToast());
		ListView list = (ListView) scenes.findViewById(R.id.listView);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("系统自定义场景，不能编辑", ShadowToast.getTextOfLatestToast());
		// Settling before the last check shows that no late reply changed the list.
		AppDriver.settle(300);
		assertEquals("回家 | 睡眠 | 离家", names(scenes.mList));
	}

	@Test
	public void twoScenesDeletedOneAfterTheOtherLeaveTheRest() {
		rooms.checkIn(PHONE, "B01", "0735", 2);
		ScenceActivity_ scenes = openSceneList(controlTab());
		saveScene((ScenceAddActivity) next(scenes, R.id.addBt), "阅读", "廊灯", "开");
		await(() -> scenes.mList.size() == 4);
		saveScene((ScenceAddActivity) next(scenes, R.id.addBt), "夜读", "廊灯", "关");
		await(() -> scenes.mList.size() == 5);
		// The second delete is tapped before the first one comes back, so row 4 still names the
		// second new scene. Both deletes must go through.
		swipeButton(scenes, 3, 1);
		swipeButton(scenes, 4, 1);
		await(() -> scenes.mList.size() == 3);
		assertEquals("回家 | 睡眠 | 离家", names(scenes.mList));
	}

	@Test
	public void createThenEditASceneAndItRuns() {
		rooms.checkIn(PHONE, "B01", "0733", 2);
		ScenceActivity_ scenes = openSceneList(controlTab());
		saveScene((ScenceAddActivity) next(scenes, R.id.addBt), "阅读", "廊灯", "开");
		await(() -> scenes.mList.size() == 4);
		assertEquals("回家 | 睡眠 | 离家 | 阅读", names(scenes.mList));

		ListView list = (ListView) scenes.findViewById(R.id.listView);
		// Tapping a scene the member made opens its editor. Its allList is filled after loading,
		// so the test waits for it.
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 0);
		ScenceAddActivity edit = (ScenceAddActivity) AppDriver.next(scenes);
		await(() -> !edit.allList.isEmpty());
		assertEquals("阅读", ((EditText) edit.findViewById(R.id.nameEidt)).getText().toString());
		// The device row's text shows the chosen value for the whole day.
		assertEquals("全天: 开", row(edit, "廊灯").getContentStr().trim());
		// saveScene renames the scene while editing it, so the list keeps four entries and the
		// last one becomes 夜读.
		saveScene(edit, "夜读", "廊灯", "关");
		await(() -> names(scenes.mList).endsWith("夜读"));
		assertEquals("回家 | 睡眠 | 离家 | 夜读", names(scenes.mList));
	}

	@Test
	public void aSceneWithNoDeviceIsNotSaved() {
		rooms.checkIn(PHONE, "B01", "0734", 2);
		ScenceActivity_ scenes = openSceneList(controlTab());
		ScenceAddActivity add = (ScenceAddActivity) next(scenes, R.id.addBt);
		await(() -> !add.allList.isEmpty());
		((EditText) add.findViewById(R.id.nameEidt)).setText("空场景");
		// A name with no device set gives the device toast. With both missing, the name toast
		// comes.
		add.findViewById(R.id.confButton).performClick();
		assertEquals("\u8bf7\u5148\u8bbe\u7f6e\u8bbe\u5907\u72b6\u6001", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.nameEidt)).setText("");
		add.findViewById(R.id.confButton).performClick();
		assertEquals("\u8bf7\u5148\u8f93\u5165\u540d\u79f0", ShadowToast.getTextOfLatestToast());
		AppDriver.settle(300);
		// Neither confirm closes the editor.
		assertTrue(!add.isFinishing());
	}

	@Test
	public void voiceCommandSwitchesTheNamedDeviceAndTheRoomAnswers() {
		rooms.checkIn(PHONE, "A01", "0741", 2);
		Activity hub = controlTab();
		home(hub).getView().findViewById(R.id.voiceBt).performClick();
		Activity voice = AppDriver.next(hub);
		TextView names = (TextView) voice.findViewById(R.id.voiceNames);
		await(() -> names.getText().length() > 0);
		// Device names are joined by three spaces; trim drops the ends.
		assertEquals("空调   床头灯   廊灯   窗帘   展视电视   客房服务   房门", names.getText().toString().trim());

		// speech.heard plays the part of the recognised sentence. Its spaces are removed before it
		// is shown and sent, so "打开 床头灯" becomes "打开床头灯".
		System.setProperty("speech.heard", "打开 床头灯");
		voice.findViewById(R.id.voiceBt).performClick();
		await(() -> chat(voice).size() == 2);
		assertEquals(List.of("我: 打开床头灯", "客房: 好的,打开床头灯"), chat(voice));
		// Device 201 in this room goes to open.
		assertEquals("open", rooms.state("A01", "0741", "201", "power"));
	}

	@Test
	public void silenceIsNotSentAndAnUnknownSentenceGetsTheRoomsAnswer() {
		rooms.checkIn(PHONE, "A01", "0742", 2);
		Activity hub = controlTab();
		home(hub).getView().findViewById(R.id.voiceBt).performClick();
		Activity voice = AppDriver.next(hub);
		// Heard silence gives a toast and adds nothing to the chat.
		System.setProperty("speech.heard", "");
		voice.findViewById(R.id.voiceBt).performClick();
		AppDriver.settle(200);
		assertEquals("您好像没有说话哦", ShadowToast.getTextOfLatestToast());
		assertTrue(chat(voice).isEmpty());

		System.setProperty("speech.heard", "唱 首 歌");
		voice.findViewById(R.id.voiceBt).performClick();
		await(() -> chat(voice).size() == 2);
		// A sentence the room does not know comes back inside the room's answer.
		assertEquals(List.of("我: 唱首歌", "客房: 没有听懂: 唱首歌"), chat(voice));
	}

	@Test
	public void homePageButtonsOpenTheirScreens() {
		rooms.checkIn(PHONE, "A01", "0751", 2);
		Activity page = Robolectric.buildActivity(MelsatorHomePageActivity_.class).setup().get();
		assertEquals(MainActivity_.class.getName(), press(page, R.id.bookMelsatorButton).getComponent().getClassName());
		// While logged out, the orders button opens the login screen. After the login below it
		// opens the order list.
		assertEquals(PodHotelLogInActivity_.class.getName(), press(page, R.id.myOrdersButton).getComponent().getClassName());

		context().getSharedPreferences("login", 0).edit().putString("userName", PHONE).putBoolean("isLogin", true).commit();
		LoginStateNew_.getInstance_(context()).login();
		assertEquals(MyOrdersListActivity_.class.getName(), press(page, R.id.myOrdersButton).getComponent().getClassName());
		Intent my = press(page, R.id.myMelsatorButton);
		assertEquals(MainActivity_.class.getName(), my.getComponent().getClassName());
		// The my-hub button opens MainActivity_ with isFromMelsator=true.
		assertTrue(my.getBooleanExtra("isFromMelsator", false));
		// The control button opens the voice screen, then the hub once the rooms have come back.
		page.findViewById(R.id.zontrolButton).performClick();
		List<String> started = new ArrayList<String>();
		await(() -> {
			// Every started intent is drained each round because the two starts arrive at
			// different times.
			for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null;) {
				started.add(next.getComponent().getClassName());
			}
			return started.size() == 2;
		});
		assertTrue(started.toString(), started.contains(VoiceActivity.class.getName()));
		assertTrue(started.toString(), started.contains(MelsatorMainActivity_.class.getName()));
		// The control button also stores PHONE as the host phone in HostInfo.
		assertEquals(PHONE, context().getSharedPreferences("HostInfo", 0).getString("phone", ""));
	}

	@Test
	public void curtainScreenOpensStopsAndClosesTheCurtain() {
		rooms.checkIn(PHONE, "A01", "0761", 2);
		controlTab();
		Activity curtain = Robolectric.buildActivity(CurtainActivity_.class,
				new CurtainIntentBuilder(context()).equipmentId("301").get()).setup().get();
		// The curtain screen acts on ACTION_UP. A second press of the open button while the
		// curtain moves stops it.
		touch(curtain.findViewById(R.id.openBt), MotionEvent.ACTION_UP);
		await(() -> "open".equals(rooms.state("A01", "0761", "301", "motion")));
		assertEquals("open", rooms.state("A01", "0761", "301", "motion"));
		// Settling between presses keeps each command in order at the server.
		AppDriver.settle(200);
		touch(curtain.findViewById(R.id.openBt), MotionEvent.ACTION_UP);
		await(() -> "stop".equals(rooms.state("A01", "0761", "301", "motion")));
		assertEquals("stop", rooms.state("A01", "0761", "301", "motion"));
		AppDriver.settle(200);
		touch(curtain.findViewById(R.id.closeBt), MotionEvent.ACTION_UP);
		await(() -> "close".equals(rooms.state("A01", "0761", "301", "motion")));
		assertEquals("close", rooms.state("A01", "0761", "301", "motion"));
	}

	@Test
	public void lightScreenShowsAndSwitchesTheLights() {
		rooms.checkIn(PHONE, "A01", "0762", 2);
		controlTab();
		android.content.SharedPreferences host = context().getSharedPreferences("HostInfo", 0);
		String phone = host.getString("phone", ""), unitNo = host.getString("unitNo", ""), houseNo = host.getString("houseNo", "");
		String loginDate = host.getString("loginDate", "");
		List<EquimentBean> lights = new ArrayList<EquimentBean>();
		// Loads the room's main data as the app does, signing phone+unitNo+houseNo+loginDate, and
		// keeps only equipment with id "2".
		for (EquimentBean e : com.melsator.service.HotelService.loadMainData(context(), phone, unitNo, houseNo, host.getString("endDate", ""),
				loginDate, com.melsator.ui.SignUtil.sign(phone + unitNo + houseNo + loginDate), host.getString("token", ""), "").getList()) {
			if ("2".equals(e.getId())) {
				lights.add(e);
			}
		}
		ActivityController<LightActivity_> screen = Robolectric.buildActivity(LightActivity_.class,
				new LightIntentBuilder(context()).equipments(lights).get()).setup();
		Activity light = screen.get();
		ViewGroup rows = (ViewGroup) light.findViewById(R.id.linearLayout);
		// Two device rows. Row 1 is device 202, and switching it must leave 201 closed.
		assertEquals(2, rows.getChildCount());
		android.widget.ToggleButton lamp = (android.widget.ToggleButton) rows.getChildAt(1).findViewById(R.id.lightVlue);
		lamp.setChecked(true);
		await(() -> "open".equals(rooms.state("A01", "0762", "202", "power")));
		assertEquals("open", rooms.state("A01", "0762", "202", "power"));
		assertEquals("close", rooms.state("A01", "0762", "201", "power"));
		// closed, so its minute refresh can't reach a later test
		screen.pause().stop().destroy();
	}

	@Test
	public void airScreenShowsTheStateAndSwitchesThePower() {
		rooms.checkIn(PHONE, "A01", "0763", 2);
		controlTab();
		ActivityController<AirConditionActivity_> screen = Robolectric.buildActivity(AirConditionActivity_.class,
				new AirConditionIntentBuilder(context()).equipmentId("101").get()).setup();
		AirConditionActivity_ air = screen.get();
		// The temperature 28 shows only after the screen's own load.
		await(() -> "28".equals(air.currentTempText.getText().toString()));
		assertEquals("28", air.currentTempText.getText().toString());
		// The mode bar is disabled while the power is off and enabled once it opens.
		assertTrue(!air.modeSeekBar.isEnabled());

		air.findViewById(R.id.openBt).performClick();
		await(() -> "open".equals(rooms.state("A01", "0763", "101", "power")));
		assertEquals("open", rooms.state("A01", "0763", "101", "power"));
		assertTrue(air.modeSeekBar.isEnabled());
		AppDriver.settle(200);
		air.findViewById(R.id.openBt).performClick();
		await(() -> "close".equals(rooms.state("A01", "0763", "101", "power")));
		assertEquals("close", rooms.state("A01", "0763", "101", "power"));
		// closed, so its minute refresh can't reach a later test
		screen.pause().stop().destroy();
	}

	@Test
	public void roundMenuBindsTheRoomAndItsAirButtonOpensThatAirConditioner() {
		rooms.checkIn(PHONE, "A01", "0764", 2);
		// login returns the member's rooms, copied into an ArrayList for the fragment's "list"
		// argument.
		ArrayList<RoomBean> list = new ArrayList<RoomBean>(HotelService.login(PHONE));
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Fragment menu = new ControlFragment_$FragmentBuilder_().arg("list", list).build();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
		// Waits until the latest dialog is no longer showing.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());

		menu.getView().findViewById(R.id.airBt).performClick();
		Intent air = shadowOf(host).getNextStartedActivity();
		assertEquals("0764", ((TextView) menu.getView().findViewById(R.id.roomNumTop)).getText().toString());
		assertTrue(((TextView) menu.getView().findViewById(R.id.leaveTextText)).getText().toString()
				.startsWith("预计退房时间：" + java.time.LocalDate.now().plusDays(2) + "  12:00"));
		assertEquals(AirConditionActivity_.class.getName(), air.getComponent().getClassName());
		assertEquals("101", air.getStringExtra("equipmentId"));
	}

	// ---- helpers ----

	/** Presses a button of the home page; it opens its screen once its shake has ended. */
	private static Intent press(Activity page, int button) {
		page.findViewById(button).performClick();
		Intent started = null;
		// Up to 20 rounds of 50 ms of main-looper time, 1 s in all, and it returns null if nothing
		// starts.
		for (int i = 0; i < 20 && started == null; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			started = shadowOf(page).getNextStartedActivity();
		}
		return started;
	}

	/** The voice screen's chat, as its rows show it: who, then what. */
	private static List<String> chat(Activity voice) {
		ListView list = (ListView) voice.findViewById(R.id.listView);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each row becomes "name: text", e.g. "我: 打开床头灯".
			rows.add(((TextView) row.findViewById(R.id.tv_username)).getText() + ": "
					+ ((TextView) row.findViewById(R.id.tv_chatcontent)).getText());
		}
		return rows;
	}

	private ScenceActivity_ openSceneList(Activity hub) {
		home(hub).getView().findViewById(R.id.senceBtn).performClick();
		GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.scenceGrid);
		// The last grid cell is the more entry, which opens the full scene list.
		int more = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getAdapter().getView(more, null, grid), more, 0);
		return (ScenceActivity_) AppDriver.next(hub);
	}

	/** The scene grid of the dashboard, as its dialog shows it. */
	private static String dashboardScenes(Activity hub) {
		home(hub).getView().findViewById(R.id.senceBtn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.scenceGrid);
		List<ModeBean> shown = new ArrayList<ModeBean>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			shown.add((ModeBean) grid.getAdapter().getItem(i));
		}
		// Dismissed, so the next call reads a newly opened dialog.
		dialog.dismiss();
		return names(shown);
	}

	/** Taps a button (0 置顶, 1 删除) of a row's swipe menu. */
	private static void swipeButton(ScenceActivity_ scenes, int row, int button) {
		ListView list = (ListView) scenes.findViewById(R.id.listView);
		((ViewGroup) list.getAdapter().getView(row, null, list)).getChildAt(button + 1).performClick();
	}

	/** Sets one device of the scene to a choice on the edit screen, names the scene and confirms. */
	private static void saveScene(ScenceAddActivity add, String name, String device, String choice) {
		// The editor's device list loads later, so the test waits for the named device's row.
		await(() -> row(add, device) != null);
		ListView list = (ListView) add.findViewById(R.id.listView);
		int index = add.allList.indexOf(row(add, device));
		list.performItemClick(list.getAdapter().getView(index, null, list), index, 0);
		Activity edit = AppDriver.next(add);
		ViewGroup params = (ViewGroup) edit.findViewById(R.id.paramLayout);
		for (int i = 0; i < params.getChildCount(); i++) {
			// Checks each box whose label equals choice.
			if (choice.equals(((CheckBox) params.getChildAt(i)).getText().toString())) {
				((CheckBox) params.getChildAt(i)).setChecked(true);
			}
		}
		// The device choice is confirmed first. Only then is the scene named and confirmed, which
		// must close the editor.
		edit.findViewById(R.id.confButton).performClick();
		((EditText) add.findViewById(R.id.nameEidt)).setText(name);
		add.findViewById(R.id.confButton).performClick();
		await(add::isFinishing);
		assertTrue(add.isFinishing());
	}

	private static EquimentBean row(ScenceAddActivity add, String device) {
		for (EquimentBean e : add.allList) {
			if (device.equals(e.getEquipmentName())) {
				return e;
			}
		}
		// null when the editor has no device of that name.
		return null;
	}

	private static Activity next(Activity from, int button) {
		from.findViewById(button).performClick();
		return AppDriver.next(from);
	}

	private static String names(List<ModeBean> modes) {
		List<String> names = new ArrayList<String>();
		for (ModeBean m : modes) {
			names.add(m.getName());
		}
		// Joined with " | ", e.g. "回家 | 睡眠 | 离家".
		return String.join(" | ", names);
	}

	private Activity controlTab() {
		// Logs PHONE in through the login preferences and LoginStateNew_, so the hub opens as a
		// member.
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
		// A touch at (10,10) with equal down and event times, which is enough for the buttons'
		// touch handlers.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	private static void await(BooleanSupplier done) {
		// At most 100 rounds of 100 ms, 10 s in all. It returns without failing, so the caller's
		// assert reports a timeout.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			AppDriver.settle(100);
		}
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
