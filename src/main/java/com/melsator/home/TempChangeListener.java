/*
 * Ties the temperature dial to the fragment: every move shows degrees as offset plus 16 and stores
 * the offset, and releasing the dial sends that value. A stop at offset 10 displays and sends
 * "26".
 */
package com.melsator.home;

import com.melsator.view.AirProgress;
import com.melsator.view.AirProgressListener;

class TempChangeListener implements AirProgressListener{
		
		final AirConditionFragment owner;

		TempChangeListener(AirConditionFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onProgressChanged(AirProgress circularAirSeekBar, int progress, boolean fromUser) {
		
			owner.inTempView.setText(""+(progress+16));
			owner.temperature = progress;
			

		}

		@Override
		public void onStopTracking(AirProgress seekBar) {
			owner.sendCommand( owner.deviceNo, owner.commands.get("setTemp"+owner.deviceNo), ""+(owner.temperature+16));	

		}

		@Override
		public void onStartTracking(AirProgress seekBar) {

		}

	}
