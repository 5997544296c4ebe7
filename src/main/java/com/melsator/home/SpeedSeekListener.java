/*
 * Keeps the fan speed slider within 5 to 95 while dragging and, on release, snaps it to one of
 * four speeds and sends the matching command through the fragment, which drops it when read-only
 * or syncing.
 */
package com.melsator.home;

import android.widget.SeekBar;

class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	
	
	final AirConditionFragment owner;

	SpeedSeekListener(AirConditionFragment owner) {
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

		// Bands: below 25 is auto at 5, 25 to 42 low at 35, 43 to 76 middle at 66, 77 and above
		// high at 95; a release at 40 snaps to 35 and sends speedLow.
		if (progress < 25) {
			seekBar.setProgress(5);
			owner.sendCommand(owner.deviceNo, owner.commands.get("speedAuto"+owner.deviceNo), owner.commandArgs.get("speedAuto"+owner.deviceNo));
		} else if (progress >= 25 && progress < 43) {
			seekBar.setProgress(35);
			owner.sendCommand(owner.deviceNo, owner.commands.get("speedLow"+owner.deviceNo), owner.commandArgs.get("speedLow"+owner.deviceNo));
		} else if (progress >= 43 && progress < 77) {
			seekBar.setProgress(66);
			owner.sendCommand(owner.deviceNo, owner.commands.get("speedMiddle"+owner.deviceNo), owner.commandArgs.get("speedMiddle"+owner.deviceNo));
		} else if (progress >= 77) {
			seekBar.setProgress(95);
			owner.sendCommand(owner.deviceNo, owner.commands.get("speedHigh"+owner.deviceNo), owner.commandArgs.get("speedHigh"+owner.deviceNo));
		}

	}

}
