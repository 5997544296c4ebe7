package com.melsator.activty;

import android.widget.SeekBar;

/**
 * The wind bar has four stops (13, 38, 63, 87) for speed 0 (auto) to 3 (high). When the finger
 * lifts, the bar snaps to the nearest stop and that speed is sent.
 */
class WindSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final AirConditionActivity activity;

	WindSeekBarListener(AirConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int speed = Math.min(3, seekBar.getProgress() / 25);
		seekBar.setProgress(13 + speed * 25);
		activity.sendAction(activity.equipmentId, "speed", "" + speed);
	}
}
