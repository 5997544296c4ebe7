/*
 * Copies the lights' reported state onto LightActivity's rows. Each reported equipment is matched
 * by id to its position i in activity.equipments; that row's switch is itemViews under "i" and its
 * brightness bar under "i" plus "v".
 */
package com.melsator.activty;

import android.view.View;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.bean.ParamBean;
import com.melsator.service.EquipmentListener;

import java.util.List;

/**
 * The lights' reported state: each row's switch (and brightness) is set from it, with sending
 * held off (active false) meanwhile.
 */
class LightLoginCallback implements EquipmentListener {
	final LightActivity activity;

	LightLoginCallback(LightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEuipSuccess(List<EquimentBean> equipments) {
		// A null reply leaves the rows and the active flag as they were.
		if (equipments == null) {
			return;
		}
		// Cleared first so that LightToggleListener sends nothing while setChecked fires its
		// listener; it is set back only after every row is updated.
		activity.active = false;
		for (EquimentBean reported : equipments) {
			for (int i = 0; i < activity.equipments.size(); i++) {
				if (!activity.equipments.get(i).getEquipmentId().equals(reported.getEquipmentId())) {
					continue;
				}
				for (ParamBean param : reported.getpList()) {
					// The toggle is looked up by the row index as text, e.g. "2" for the third
					// light.
					View toggle = activity.itemViews.get("" + i);
					if ("open".equals(param.getParamCode())) {
						((ToggleButton) toggle).setChecked(true);
					} else if ("close".equals(param.getParamCode())) {
						((ToggleButton) toggle).setChecked(false);
					} else if ("brightness".equals(param.getParamCode()) && activity.itemViews.containsKey(i + "v")) {
						// Only rows with a bar entry take brightness: "60" for row 2 sets the bar
						// under "2v" to 60. A value that does not parse is skipped.
						try {
							((SeekBar) activity.itemViews.get(i + "v")).setProgress(Integer.parseInt(param.getParamValue()));
						} catch (NumberFormatException e) {
						}
					}
				}
			}
		}
		activity.active = true;
	}

	@Override
	public void onAllSuccess(InitDataBean initData) {
	}
}
