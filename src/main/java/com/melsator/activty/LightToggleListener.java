package com.melsator.activty;

import android.widget.CompoundButton;

import com.melsator.bean.EquimentBean;
import com.melsator.bean.ParamBean;

/**
 * A light's switch: on sends its "open" command, off its "close" command. Nothing is sent while
 * the switches are set from the room's reported state (active false).
 */
class LightToggleListener implements CompoundButton.OnCheckedChangeListener {
	final LightActivity activity;
	final EquimentBean item;

	LightToggleListener(LightActivity activity, EquimentBean item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!activity.active) {
			return;
		}
		String code = isChecked ? "open" : "close";
		for (ParamBean param : item.getpList()) {
			if (code.equals(param.getParamCode())) {
				activity.sendCommand(item.getEquipmentId(), param.getParamKey(), param.getParamValue());
				break;
			}
		}
	}
}
