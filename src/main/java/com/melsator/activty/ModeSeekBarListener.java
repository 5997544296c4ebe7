package com.melsator.activty;

import android.widget.SeekBar;

/**
 * The mode bar has three stops, as the seasonal defaults set them: 13 is mode 1, 50 mode 2, 87
 * mode 3. When the finger lifts, the bar snaps to the nearest stop and that mode is sent.
 */
class ModeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final AirConditionActivity activity;

	ModeSeekBarListener(AirConditionActivity activity) {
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
		int progress = seekBar.getProgress();
		int mode = progress < 33 ? 1 : progress < 67 ? 2 : 3;
		seekBar.setProgress(mode == 1 ? 13 : mode == 2 ? 50 : 87);
		activity.sendAction(activity.equipmentId, "mode", "" + mode);
	}
}
