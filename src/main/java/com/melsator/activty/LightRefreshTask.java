package com.melsator.activty;

import java.util.TimerTask;

/**
 * Reads the lights' state again (every 60 s, on the Timer's thread).
 */
class LightRefreshTask extends TimerTask {
	final LightActivity activity;

	LightRefreshTask(LightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestHostLogin();
	}
}
