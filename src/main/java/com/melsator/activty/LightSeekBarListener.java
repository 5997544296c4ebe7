package com.melsator.activty;

import android.widget.SeekBar;

import com.melsator.bean.EquimentBean;
import com.melsator.bean.ParamBean;

/**
 * A dimmable light's brightness bar: when the finger lifts, its "brightness" command goes out
 * with the bar's value.
 */
class LightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final LightActivity activity;
	final EquimentBean item;

	LightSeekBarListener(LightActivity activity, EquimentBean item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		for (ParamBean param : item.getpList()) {
			if ("brightness".equals(param.getParamCode())) {
				activity.sendCommand(item.getEquipmentId(), param.getParamKey(), "" + seekBar.getProgress());
				break;
			}
		}
	}
}
