/*
 * Switches the tab host to index 0, the booking tab that setupTabs adds first.
 */
package com.lorlezo.android.activity;

class MelsatorMainActivity$3 implements Runnable {
	final MelsatorMainActivity activity;

	MelsatorMainActivity$3(MelsatorMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		(activity).tabHost.setCurrentTab(0);
	}
}
