/*
 * Switches the tab host to index 1, the control tab that setupTabs adds second.
 */
package com.lorlezo.android.activity;

class MelsatorMainActivity$2 implements Runnable {
	final MelsatorMainActivity activity;

	MelsatorMainActivity$2(MelsatorMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		(activity).tabHost.setCurrentTab(1);
	}
}
