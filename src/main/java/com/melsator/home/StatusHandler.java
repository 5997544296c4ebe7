/*
 * Receives the reply to the fragment's state query and ignores it, since onResult has an empty
 * body.
 */
package com.melsator.home;

import com.melsator.service.ResultCallback;

class StatusHandler implements ResultCallback {
		
		final AirConditionFragment owner;

		StatusHandler(AirConditionFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onResult(String data) {
			
		}
	}
