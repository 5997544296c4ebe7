package com.melsator.activty;

import java.util.TimerTask;

/**
 * Reads the air conditioner's state again (every 60 s, on the Timer's thread).
 */
class RefreshTimerTask extends TimerTask {
	final AirConditionActivity activity;

	RefreshTimerTask(AirConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestStatus();
	}
}
