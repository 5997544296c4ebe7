package com.melsator.activty;

import com.melsator.view.RingControl;

/**
 * The temperature ring: 0 to 16 is 16 to 32 degrees; when the finger lifts, the temperature is
 * sent and kept as targetTemp.
 */
class RingChangeListener implements RingControl.OnRingChangeListener {
	final AirConditionActivity activity;

	RingChangeListener(AirConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(RingControl ring, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(RingControl ring) {
	}

	@Override
	public void onStopTrackingTouch(RingControl ring) {
		activity.targetTemp = ring.getProgress();
		activity.sendAction(activity.equipmentId, "setTemp", "" + (ring.getProgress() + 16));
	}
}
