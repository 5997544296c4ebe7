package com.lorlezo.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlezo.stub.HotelSoapServer;
import com.melsator.stub.RoomBackendServer;

import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts the stand-in servers, lets the app's background work finish, follows started screens. */
public final class AppDriver {

	static {
		// Every fixed host the app names points at this machine; roomServer() points the room back end, the
		// door service and the image host at the room stand-in.
		System.setProperty("melsator.backend", "127.0.0.1:9");
		System.setProperty("melsator.door", "127.0.0.1:9");
		System.setProperty("melsator.images", "http://127.0.0.1:9");
		System.setProperty("melsator.download", "http://127.0.0.1:9/p.apk");
		System.setProperty("melsator.rcu", "127.0.0.1");
	}

	private AppDriver() {
	}

	private static HotelSoapServer hotelServer;

	/**
	 * The hotel SOAP stand-in on a free port, with the app's setting pointed at it: one for the run,
	 * since the app reads the setting once.
	 */
	public static synchronized HotelSoapServer hotelServer() throws Exception {
		if (hotelServer == null) {
			hotelServer = HotelSoapServer.start(0);
			System.setProperty("hotel.service.url", hotelServer.url());
		}
		return hotelServer;
	}

	private static RoomBackendServer roomServer;

	/**
	 * The room back-end stand-in on a free port, with the room back end, door, image and update settings pointed
	 * at it: one for the run. It is also the room controller, on the fixed controller ports of a loopback
	 * address of its own (melsator.rcu), so that test runs side by side don't share them. The app's device id
	 * comes from the host: this test's telephony gets one, with the
	 * permission to read it.
	 */
	public static synchronized RoomBackendServer roomServer() throws Exception {
		if (roomServer == null) {
			System.setProperty("melsator.rcu", "127.0." + (1 + ProcessHandle.current().pid() % 250) + "." + (1 + System.nanoTime() % 250));
			roomServer = RoomBackendServer.start(0);
			System.setProperty("melsator.backend", roomServer.address());
			System.setProperty("melsator.door", roomServer.address());
			System.setProperty("melsator.images", "http://" + roomServer.address());
			System.setProperty("melsator.download", "http://" + roomServer.address() + "/download/p.apk");
		}
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		return roomServer;
	}

	/** Runs the main looper until the app's network tasks have answered (or the time is up). */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits (five seconds at most) until the app's background tasks are done and runs what they posted, so that a
	 * reply arriving late lands in the test that asked for it, not in the next one, where it could run while the
	 * next test's app is still being set up.
	 */
	public static void quiesce() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long end = System.currentTimeMillis() + 5000;
		while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
			settle(25);
		}
		settle(50);
	}

	/** The next screen the activity started, built and resumed, or null. */
	public static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			intent = shadowOf(from.getApplication()).getNextStartedActivity();
		}
		if (intent == null) {
			return null;
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts a person sees on the screen, in order. */
	public static String texts(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString().trim();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				out.append(text).append(" | ");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
