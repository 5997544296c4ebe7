package com.lorlezo.android;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import cn.melsator.android.R;

import com.lorlezo.android.activity.WelcomActivity_;
import com.melsator.activty.GuideActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a surefire test): starts the stand-in servers on 127.0.0.1, boots the launcher
 * under Robolectric as a first start and as a later start, and prints each screen it reaches.
 * Run: mvn -q test-compile exec:exec@start
 */
public class Start {

	@RunWith(RobolectricTestRunner.class)
	public static class Boot {
		@Test
		public void boot() throws Exception {
			System.out.println("START: hotel service stand-in at " + AppDriver.hotelServer().url());
			AppDriver.roomServer();
			System.out.println("START: room back-end stand-in at " + System.getProperty("melsator.backend"));
			System.out.println("START: first start");
			run();
			System.out.println("START: later start");
			run();
		}

		private void run() {
			Activity screen = Robolectric.buildActivity(WelcomActivity_.class).setup().get();
			for (int step = 0; screen != null && step < 6; step++) {
				AppDriver.settle(1500);
				print(screen);
				if (screen instanceof GuideActivity) {
					((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(3);
					print(screen);
					((ImageButton) screen.findViewById(R.id.conformBt)).performClick();
				}
				screen = AppDriver.next(screen);
			}
		}

		private void print(Activity screen) {
			System.out.println("SCREEN: " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : "")
					+ ": " + AppDriver.texts(screen));
		}
	}

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Boot.class);
		for (Failure failure : result.getFailures()) {
			System.out.println("START FAILURE: " + failure.getTrace());
		}
		// Robolectric leaves a non-daemon main thread running: exit explicitly.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
