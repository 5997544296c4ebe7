package com.melsator.view;

public interface SwitchChangeListener {
	/**
	 * @param status 1 switched on, 0 switched off
	 */
	void onSwitchChanged(SlideSwitch slideSwitch, int status);
}
