/*
 * Applies a state reply to AirConditionActivity: among the listed equipments only those whose id
 * equals the activity's equipmentId are read, and each of their params sets one field and the view
 * that shows it.
 */
package com.melsator.activty;

import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.bean.ParamBean;
import com.melsator.service.EquipmentListener;

import java.util.List;

/**
 * The air conditioner's reported state: on or off (the controls unlock or lock), the set
 * temperature on the ring and the room temperature.
 */
class ControlResultListener implements EquipmentListener {
	final AirConditionActivity activity;

	ControlResultListener(AirConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEuipSuccess(List<EquimentBean> equipments) {
		// A null list counts as empty, so nothing changes.
		for (EquimentBean equipment : equipments == null ? new java.util.ArrayList<EquimentBean>() : equipments) {
			if (!equipment.getEquipmentId().equals(activity.equipmentId)) {
				continue;
			}
			for (ParamBean param : equipment.getpList()) {
				// A value that does not parse as a number is skipped; the remaining params are
				// still applied.
				try {
					switch (param.getParamCode()) {
					case "open":
						activity.powerOn = true;
						// access$1900 gets false when the unit reports on and true when it reports
						// off.
						AirConditionActivity.access$1900(activity, false);
						break;
					case "close":
						activity.powerOn = false;
						AirConditionActivity.access$1900(activity, true);
						break;
					case "setTemp":
						// The ring's progress is degrees minus 16: a reported "24" sets targetTemp
						// and the ring to 8.
						activity.targetTemp = Integer.parseInt(param.getParamValue()) - 16;
						activity.ringControl.setProgress(activity.targetTemp);
						break;
					case "currentTemp":
						// The room temperature is stored as a float and shown as the reported
						// text, unformatted.
						activity.roomTemp = Float.parseFloat(param.getParamValue());
						activity.currentTempText.setText(param.getParamValue());
						break;
					default:
						break;
					}
				} catch (NumberFormatException e) {
				}
			}
		}
	}

	@Override
	public void onAllSuccess(InitDataBean initData) {
	}
}
