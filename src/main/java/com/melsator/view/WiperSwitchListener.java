package com.melsator.view;

public interface WiperSwitchListener {
	void OnChanged(WiperSwitch wiperSwitch, boolean checkState);
}
