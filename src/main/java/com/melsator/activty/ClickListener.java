/*
 * Forwards each click on its view to the activity's togglePower; it holds no state of its own.
 */
package com.melsator.activty;

import android.view.View;

/**
 * The air conditioner's power button.
 */
class ClickListener implements View.OnClickListener {
	final AirConditionActivity activity;

	ClickListener(AirConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.togglePower();
	}
}
