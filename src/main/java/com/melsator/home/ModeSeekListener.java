/*
 * Keeps the mode slider within 5 to 95 while it moves and, on release, snaps it to one of three
 * modes and sends that mode's command: cold at 5, wind at 50 and hot at 95.
 */
package com.melsator.home;

import android.widget.SeekBar;

class ModeSeekListener implements SeekBar.OnSeekBarChangeListener {

	
	final AirConditionFragment owner;

	ModeSeekListener(AirConditionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		if (progress < 5) {
			seekBar.setProgress(5);

		} else if (progress > 95) {
			seekBar.setProgress(95);

		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		int progress = seekBar.getProgress();

		// Bands: up to 30 is cold, 31 to 69 wind, 70 and above hot; a release at 62 snaps to 50
		// and sends modeWind.
		if (progress > 30 && progress < 70) {
			seekBar.setProgress(50);
			owner.sendCommand( owner.deviceNo, owner.commands.get("modeWind"+owner.deviceNo), owner.commandArgs.get("modeWind"+owner.deviceNo));
		} else if (progress >= 70) {
			seekBar.setProgress(95);
			owner.sendCommand( owner.deviceNo, owner.commands.get("modeHot"+owner.deviceNo), owner.commandArgs.get("modeHot"+owner.deviceNo));
		} else if (progress <= 30) {
			seekBar.setProgress(5);
			owner.sendCommand( owner.deviceNo, owner.commands.get("modeCold"+owner.deviceNo), owner.commandArgs.get("modeCold"+owner.deviceNo));
		}

	}

}
