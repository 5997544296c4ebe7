/*
 * Drives the real hub activity under Robolectric and checks two things: what the screens show and
 * what the room back end records. Each test seeds rooms with checkIn, reaches the control tab
 * through controlTab or the scanner through scan, acts on views, and then waits with await or
 * awaitState before it asserts. Replies arrive on background work, so every check of such a result
 * first polls through await, which keeps calling AppDriver.settle until the condition holds or ten
 * seconds pass. The rooms field is shared by setup, teardown and the helpers, and leave clears
 * both test phones after each test.
 */
package com.melsator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melsator.android.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorlezo.android.AppDriver;
import com.lorlezo.android.activity.MelsatorMainActivity_;
import com.lorlezo.android.tools.LoginStateNew_;
import com.melsator.activty.ControlMoreActivity;
import com.melsator.activty.MipcaActivityCapture;
import com.melsator.bean.EquimentBean;
import com.melsator.stub.RoomBackendServer;
import com.melsator.ui.RoomListDialog;
import com.melsator.ui.SceneDialog;
import com.melsator.ui.TipsDialog;
import com.melsator.view.CircleAnamationView;
import com.melsator.view.SlideSwitch;
import com.melsator.zxing.camera.CameraManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the hub's control tab after a hotel login, against the room back-end stand-in: the member's
 * rooms, a room's dashboard, binding a room by its QR code, the air-conditioner, curtain, lights, room
 * services and the door; then the rules they rest on (room count, sign key and token, temperature limits).
 * Each test gives its own houses to the phone at the stand-in's front desk.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomControlJobsTest {
	/** A seeded hotel member (password 123456). */
	static final String PHONE = "13800000001";
	/** A guest without a hotel account, who binds the room by its QR code. */
	static final String GUEST = "13900000088";

	/**
	 * The room back end. Tests seed it with checkIn and checkOut and read it back with state and
	 * doorOpened; it is assigned anew in start.
	 */
	RoomBackendServer rooms;

	@Before
	public void start() throws Exception {
		AppDriver.hotelServer();
		rooms = AppDriver.roomServer();
		// Must come after rooms is assigned, because leave resets through it; it also clears
		// anything an earlier run left for either phone.
		leave();
		// Written before any activity is built, so the hub starts with first already false.
		context().getSharedPreferences("MyZSFirst_3.1.1", 0).edit().putBoolean("first", false).commit();
		// The member's profile was shown once on the my tab, which keeps the phone the hub loads rooms by.
		context().getSharedPreferences("MyPodShared", 0).edit().putString("userPhone", PHONE).commit();
	}

	@After
	public void leave() {
		AppDriver.quiesce();
		rooms.reset(PHONE);
		rooms.reset(GUEST);
	}

	@Test
	public void loginOnControlTabListsTheMembersRooms() {
		rooms.checkIn(PHONE, "A01", "0811", 2);
		rooms.checkIn(PHONE, "A01", "0812", 2);
		ActivityController<MelsatorMainActivity_> screen = Robolectric.buildActivity(MelsatorMainActivity_.class).setup();
		// "II" is the control tab's tag; home() finds the HomeFragment by the same tag.
		tabs(screen.get()).setCurrentTabByTag("II");
		AppDriver.settle(300);
		// turned, the logged-out tab's air-conditioner page still sends nothing
		screen.recreate();
		AppDriver.settle(300);
		Activity hub = screen.get();
		HomeFragment home = home(hub);
		// Background work is drained and old toasts are cleared, so the assertion below sees only
		// what the logged-out clicks produce.
		AppDriver.quiesce();
		ShadowToast.reset();
		// Pager pages that were never created have no view, hence the null check.
		for (Fragment page : home.getChildFragmentManager().getFragments()) {
			if (page instanceof AirConditionFragment && page.getView() != null) {
				page.getView().findViewById(R.id.openBt).performClick();
			}
		}
		AppDriver.quiesce();
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, home.loginLayout.getVisibility());

		home.getView().findViewById(R.id.loginBt).performClick();
		// The login screen that the hub started from the click.
		Activity login = AppDriver.next(hub);
		((EditText) login.findViewById(R.id.userNameEditText)).setText(PHONE);
		((EditText) login.findViewById(R.id.passwordEditText)).setText("123456");
		login.findViewById(R.id.loginButton).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof RoomListDialog);

		assertTrue(login.isFinishing());
		assertEquals(View.GONE, home.loginLayout.getVisibility());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// rows joins each row's text with " | ": the hotel heading comes first, then the two
		// rooms, so there are three rows for two check-ins.
		assertEquals("示例酒店A座 | 0811 | 0812", rows((ListView) dialog.findViewById(R.id.listview)));
	}

	@Test
	public void pickingARoomLoadsItsDashboard() {
		rooms.checkIn(PHONE, "A01", "0821", 2);
		rooms.checkIn(PHONE, "A01", "0822", 2);
		Activity hub = controlTab();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		// Position 2 is the second room, 0822, because row 0 is the hotel heading, as in the list
		// above.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		await(() -> !loading());

		HomeFragment home = home(hub);
		assertEquals("欢迎入住0822", title(home));
		assertEquals(3, home.mainPager.getAdapter().getCount());
		assertTrue(home.fragments.get(0) instanceof AirConditionFragment);
		assertTrue(home.fragments.get(1) instanceof CurtainFragment);
		assertTrue(home.fragments.get(2) instanceof TvRemoteFragment);
		home.getView().findViewById(R.id.senceBtn).performClick();
		Dialog scenes = ShadowDialog.getLatestDialog();
		assertTrue(scenes instanceof SceneDialog);
		assertEquals("回家 | 睡眠 | 离家", rows((GridView) scenes.findViewById(R.id.scenceGrid)));
		scenes.dismiss();
		assertEquals("床头灯 | 廊灯", rows((GridView) more(hub).findViewById(R.id.gridview)));
	}

	@Test
	public void scanningARoomCodeBindsTheRoomAndOpensItsDashboard() throws Exception {
		// checkIn returns the room code text that scan encodes into the QR frame.
		String code = rooms.checkIn(GUEST, "B01", "0901", 1);
		Activity hub = Robolectric.buildActivity(MelsatorMainActivity_.class).setup().get();
		scan(hub, code);
		// The hub opens the control tab a second after the room list has come.
		for (int i = 0; i < 100 && home(hub) == null; i++) {
			// Moves the main looper clock forward so the delayed tab switch can fire; 100 rounds
			// of 100 ms give up to ten seconds.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			AppDriver.settle(100);
		}
		await(() -> home(hub).mainPager.getAdapter() != null);

		assertEquals("II", tabs(hub).getCurrentTabTag());
		assertEquals("欢迎入住0901", title(home(hub)));
		assertEquals(3, home(hub).mainPager.getAdapter().getCount());
	}

	@Test
	public void airConditionerPageSetsAndShowsTheDevice() {
		rooms.checkIn(PHONE, "A01", "0831", 2);
		AirConditionFragment air = home(controlTab()).deviceFragment;
		// On load the page shows the device's reported temperatures: 28 outside and 26 set.
		await(() -> "28".equals(air.outTempView.getText().toString()));
		assertEquals(View.VISIBLE, air.offLayout.getVisibility());
		assertEquals("26", air.inTempView.getText().toString());

		air.getView().findViewById(R.id.openBt).performClick();
		// awaitState takes the expected value, then unit, house, equipment id 101 (the
		// air-conditioner) and the state group.
		awaitState("open", "A01", "0831", "101", "power");
		slide(air.modeSeekBar, 80);
		awaitState("modeHot", "A01", "0831", "101", "mode");
		slide(air.windSeekBar, 50);
		awaitState("speedMiddle", "A01", "0831", "101", "speed");
		air.getView().findViewById(R.id.addBt).performClick();
		// One press of add from 26 stores 27.
		awaitState("setTemp:27", "A01", "0831", "101", "setTemp");

		// controlTab builds a fresh hub, so these values come back from the back end and not from
		// the page above.
		AirConditionFragment again = home(controlTab()).deviceFragment;
		await(() -> "27".equals(again.inTempView.getText().toString()));
		assertEquals(View.GONE, again.offLayout.getVisibility());
		assertEquals(View.VISIBLE, again.openLayout.getVisibility());
		// The bars show the positions the page derives from the stored modeHot and speedMiddle,
		// not the 80 and 50 they were slid to.
		assertEquals(95, again.modeSeekBar.getProgress());
		assertEquals(66, again.windSeekBar.getProgress());
	}

	@Test
	public void curtainPageOpensClosesAndStops() {
		rooms.checkIn(PHONE, "A01", "0841", 2);
		CurtainFragment curtain = home(controlTab()).climateFragment;
		View open = curtain.getView().findViewById(R.id.openLayout);
		View close = curtain.getView().findViewById(R.id.closeLayout);

		// Pressing open sends open and releasing sends stop; close works the same way, all in the
		// motion group of equipment 301.
		touch(open, MotionEvent.ACTION_DOWN);
		awaitState("open", "A01", "0841", "301", "motion");
		touch(open, MotionEvent.ACTION_UP);
		awaitState("stop", "A01", "0841", "301", "motion");
		touch(close, MotionEvent.ACTION_DOWN);
		awaitState("close", "A01", "0841", "301", "motion");
		touch(close, MotionEvent.ACTION_UP);
		awaitState("stop", "A01", "0841", "301", "motion");
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		// refusals that come back after the tab has closed are dropped
		HomeFragment home = home(curtain.getActivity());
		// The booking is removed, so the commands below are refused.
		rooms.reset(PHONE);
		touch(open, MotionEvent.ACTION_DOWN);
		home.deviceFragment.getView().findViewById(R.id.openBt).performClick();
		// commitNow detaches the fragment at once, before quiesce runs the pending replies; the
		// test passes if nothing is thrown.
		curtain.getActivity().getSupportFragmentManager().beginTransaction().remove(home).commitNow();
		AppDriver.quiesce();
	}

	@Test
	public void lightsSwitchAndDim() {
		rooms.checkIn(PHONE, "A01", "0851", 2);
		ControlMoreActivity more = more(controlTab());
		GridView grid = (GridView) more.findViewById(R.id.gridview);
		// Item 0 is the first light, equipment 201. Its bean's index follows the switch state: 1
		// for on, 0 for off.
		EquimentBean light = (EquimentBean) grid.getAdapter().getItem(0);
		View dimmer = more.findViewById(R.id.valueLayout1);
		SeekBar brightness = (SeekBar) more.findViewById(R.id.seekBarValue1);

		// A click on the grid item toggles the light. Turning it on shows the dimmer, and turning
		// it off hides it.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		awaitState("open", "A01", "0851", "201", "power");
		assertEquals(1, light.getIndex());
		assertEquals(View.VISIBLE, dimmer.getVisibility());
		assertEquals(60, brightness.getProgress());
		slide(brightness, 40);
		awaitState("brightness:40", "A01", "0851", "201", "brightness");

		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		awaitState("close", "A01", "0851", "201", "power");
		assertEquals(0, light.getIndex());
		assertEquals(View.GONE, dimmer.getVisibility());
	}

	@Test
	public void cleaningAndDoNotDisturbSwitches() {
		rooms.checkIn(PHONE, "A01", "0861", 2);
		Activity hub = controlTab();
		ControlMoreActivity more = more(hub);
		SlideSwitch cleaning = (SlideSwitch) more.findViewById(R.id.serviceClean);
		SlideSwitch quiet = (SlideSwitch) more.findViewById(R.id.serviceRef);

		touch(cleaning, MotionEvent.ACTION_UP);
		// Cleaning and do-not-disturb write to the same service group of equipment 601, so they
		// exclude each other.
		awaitState("cleaning", "A01", "0861", "601", "service");
		touch(quiet, MotionEvent.ACTION_UP);
		awaitState("d.n.d", "A01", "0861", "601", "service");
		// Switching do-not-disturb on turned the cleaning switch off.
		assertEquals(0, cleaning.getStatus());
		touch(quiet, MotionEvent.ACTION_UP);
		// Turning do-not-disturb off leaves the service group empty (null); awaitState compares
		// with Objects.equals, so null can match.
		awaitState(null, "A01", "0861", "601", "service");
		touch(cleaning, MotionEvent.ACTION_UP);
		awaitState("cleaning", "A01", "0861", "601", "service");

		// A fresh more-controls screen reads the stored cleaning state back from the back end.
		SlideSwitch shown = (SlideSwitch) more(hub).findViewById(R.id.serviceClean);
		await(() -> shown.getStatus() == 1);
		assertEquals(1, shown.getStatus());
	}

	@Test
	public void openingTheDoorTellsSuccessFromFailure() {
		rooms.checkIn(PHONE, "A01", "0871", 2);
		ControlMoreActivity more = more(controlTab());
		CircleAnamationView door = (CircleAnamationView) more.findViewById(R.id.openDoor);
		assertEquals(View.VISIBLE, door.getVisibility());

		door.performClick();
		// State 1 means the request is pending. The reply moves it to 2 on success or 0 on
		// failure.
		assertEquals(1, door.getAnimationState());
		await(() -> door.getAnimationState() != 1);
		assertEquals(2, door.getAnimationState());
		assertEquals(1, rooms.doorOpened("A01", "0871"));

		rooms.checkOut(PHONE);
		door.performClick();
		await(() -> door.getAnimationState() != 1);
		assertEquals(0, door.getAnimationState());
		// After check-out the refused attempt is not counted, so the count stays 1.
		assertEquals(1, rooms.doorOpened("A01", "0871"));
	}

	@Test
	public void oneRoomOpensItsDashboardAndNoCurrentRoomShowsTips() {
		rooms.checkIn(PHONE, "B01", "0881", 2);
		HomeFragment home = home(controlTab());
		// With a single room the list dialog is skipped and the dashboard opens directly.
		assertFalse(ShadowDialog.getLatestDialog() instanceof RoomListDialog);
		assertEquals("欢迎入住0881", title(home));

		rooms.checkOut(PHONE);
		// A new hub after check-out finds no current room and shows TipsDialog.
		Robolectric.buildActivity(MelsatorMainActivity_.class).setup();
		await(() -> !loading());
		assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void staleSignKeyOrTokenIsRefusedWithTheBackEndsMessage() {
		rooms.checkIn(PHONE, "A01", "0891", 2);
		View power = home(controlTab()).deviceFragment.getView().findViewById(R.id.openBt);
		// Saved so it can be restored after the signature check is broken.
		String loginDate = context().getSharedPreferences("HostInfo", 0).getString("loginDate", "");

		// Changing loginDate to "1" makes the back end refuse the request with its signature-check
		// message.
		context().getSharedPreferences("HostInfo", 0).edit().putString("loginDate", "1").commit();
		power.performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("签名校验失败", ShadowToast.getTextOfLatestToast());

		context().getSharedPreferences("HostInfo", 0).edit().putString("loginDate", loginDate).commit();
		// Checking the room in again leaves the app holding a token the back end no longer
		// accepts, so the next request gets the token message.
		rooms.checkIn(PHONE, "A01", "0891", 2);
		power.performClick();
		await(() -> !"签名校验失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("房间令牌已失效,请重新登录", ShadowToast.getTextOfLatestToast());
		// Neither refused request changed the power state.
		assertEquals("close", rooms.state("A01", "0891", "101", "power"));
	}

	@Test
	public void anOldRoomCodeIsRefused() throws Exception {
		String old = rooms.checkIn(GUEST, "B01", "0902", 1);
		// The second check-in makes the first code old.
		rooms.checkIn(GUEST, "B01", "0902", 1);
		Activity hub = Robolectric.buildActivity(MelsatorMainActivity_.class).setup().get();
		scan(hub, old);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("二维码无效,请向前台索取", ShadowToast.getTextOfLatestToast());
		// Two seconds later the hub is still on the booking tab; the refused code opened nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("booking", tabs(hub).getCurrentTabTag());
	}

	@Test
	public void temperatureStaysBetween16And32() {
		rooms.checkIn(PHONE, "A01", "0895", 2);
		AirConditionFragment air = home(controlTab()).deviceFragment;
		await(() -> "26".equals(air.inTempView.getText().toString()));
		// Ten presses from 26 would reach 36, but the page stops at 32.
		for (int i = 0; i < 10; i++) {
			air.getView().findViewById(R.id.addBt).performClick();
		}
		assertEquals("32", air.inTempView.getText().toString());
		awaitState("setTemp:32", "A01", "0895", "101", "setTemp");
		// Twenty presses from 32 would reach 12, but the page stops at 16.
		for (int i = 0; i < 20; i++) {
			air.getView().findViewById(R.id.duceBt).performClick();
		}
		assertEquals("16", air.inTempView.getText().toString());
		awaitState("setTemp:16", "A01", "0895", "101", "setTemp");
	}

	// ---- helpers ----

	/** The hub after an earlier hotel login, on its control tab once the member's rooms have come. */
	private Activity controlTab() {
		// Writes the stored login as an earlier session would have left it; LoginStateNew_ then
		// logs in from it.
		context().getSharedPreferences("login", 0).edit().putString("userName", PHONE).putBoolean("isLogin", true).commit();
		LoginStateNew_.getInstance_(context()).login();
		Activity hub = Robolectric.buildActivity(MelsatorMainActivity_.class).setup().get();
		// The first wait covers the hub's start-up loading dialog, and the second covers the load
		// the control tab starts.
		await(() -> !loading());
		tabs(hub).setCurrentTabByTag("II");
		AppDriver.settle(100);
		await(() -> !loading());
		return hub;
	}

	/** The control tab's more-controls screen (lights, services, door), once it has the lights' states. */
	private ControlMoreActivity more(Activity hub) {
		// The add button in the home fragment's view opens the more-controls screen.
		home(hub).getView().findViewById(R.id.addBt).performClick();
		ControlMoreActivity more = (ControlMoreActivity) AppDriver.next(hub);
		GridView grid = (GridView) more.findViewById(R.id.gridview);
		AppDriver.settle(300);
		// Three seconds of main-looper time let any delayed requests of the new screen fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The screen is usable once the first light's state list has arrived.
		await(() -> ((EquimentBean) grid.getAdapter().getItem(0)).getsList() != null);
		return more;
	}

	/** From the booking tab's scan button: the scanner's camera sees the QR code of the text, and zxing reads it. */
	private static void scan(Activity hub, String text) throws Exception {
		((AudioManager) context().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		hub.findViewById(R.id.saomiaoBt).performClick();
		MipcaActivityCapture scanner = (MipcaActivityCapture) AppDriver.next(hub);
		// Called by hand so the scanner opens its camera.
		scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
		// A 300 x 300 grey-scale frame: white, with the code in its middle.
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 150, 150);
		// One luminance byte per pixel: 300 × 300 = 90000 bytes, all set to white (255).
		byte[] frame = new byte[300 * 300];
		Arrays.fill(frame, (byte) 255);
		for (int y = 0; y < qr.getHeight(); y++) {
			for (int x = 0; x < qr.getWidth(); x++) {
				// The 75-pixel offset centres the 150-pixel code (75 + 150 + 75 = 300); for
				// example, code pixel (0, 0) lands at index 75 × 300 + 75 = 22575. A dark module
				// becomes 0 and a light one 255.
				frame[(y + 75) * 300 + x + 75] = (byte) (qr.get(x, y) ? 0 : 255);
			}
		}
		CameraManager.get().setPreviewFrame(frame, 300, 300);
		// The scanner finishes once it has decoded the code.
		await(scanner::isFinishing);
		assertTrue(scanner.isFinishing());
	}

	/** Waits (up to 10 s) until the app's background work has brought the condition about. */
	private static void await(BooleanSupplier done) {
		// Up to 100 rounds of settle(100), about ten seconds. It returns quietly on timeout, so
		// callers assert the condition afterwards to see the observed value.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			AppDriver.settle(100);
		}
	}

	private void awaitState(String expected, String unitNo, String houseNo, String equipmentId, String group) {
		await(() -> java.util.Objects.equals(expected, rooms.state(unitNo, houseNo, equipmentId, group)));
		assertEquals(expected, rooms.state(unitNo, houseNo, equipmentId, group));
	}

	/** Whether a loading dialog (a plain Dialog) is on screen. */
	private static boolean loading() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Only the exact Dialog class counts, so RoomListDialog, SceneDialog and TipsDialog
			// are not taken for loading.
			if (d.getClass() == Dialog.class && d.isShowing()) {
				return true;
			}
		}
		return false;
	}

	private static FragmentTabHost tabs(Activity hub) {
		return (FragmentTabHost) hub.findViewById(android.R.id.tabhost);
	}

	private static HomeFragment home(Activity hub) {
		return (HomeFragment) ((MelsatorMainActivity_) hub).getSupportFragmentManager().findFragmentByTag("II");
	}

	private static String title(HomeFragment home) {
		return ((TextView) home.getView().findViewById(R.id.title)).getText().toString();
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are equal, and (10, 10) lies inside the view.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	/** Drags a seek bar to a position and lets go. */
	private static void slide(SeekBar bar, int progress) {
		bar.setProgress(progress);
		// setProgress alone does not call onStopTrackingTouch, where the pages send their command,
		// so the release is called by hand.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	/** The texts of a list's rows, as a person reads them. */
	private static String rows(AdapterView<?> list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(i > 0 ? " | " : "").append(text(list.getAdapter().getView(i, null, list)));
		}
		return out.toString();
	}

	/**
	 * Concatenates every TextView's text depth-first with no separator; views that hold no text
	 * give "".
	 */
	private static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder out = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
