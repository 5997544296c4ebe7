/*
 * Copies the reported state of a device into the air conditioner controls. Only the first
 * equipment entry is read; each of its parameters sets one control by its code, and other codes
 * are skipped. syncing is held true over the loop so sendCommand sends nothing while the views
 * move.
 */
package com.melsator.home;

import android.view.View;

import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.bean.ParamBean;
import com.melsator.service.EquipmentListener;

import java.util.List;

class EquipmentHandler implements EquipmentListener {
		
		final AirConditionFragment owner;

		EquipmentHandler(AirConditionFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onEuipSuccess(List<EquimentBean> equiment) {
		
			// A null or empty list returns before syncing is set, leaving the controls as they
			// were.
			if (equiment == null || equiment.size() < 1)
				return;
			// suppress outgoing commands while the controls are synced to the reported state
			owner.syncing = true;
			List<ParamBean> plist = equiment.get(0).getpList();

			for (ParamBean param : plist) {
				String pCode = param.getParamCode();
				switch (pCode) {
				case "open":
					owner.offLayout.setVisibility(View.GONE);
					owner.openLayout.setVisibility(View.VISIBLE);
					owner.openLayout2.setVisibility(View.VISIBLE);
					break;
				case "close":
					owner.offLayout.setVisibility(View.VISIBLE);
					owner.openLayout.setVisibility(View.GONE);
					owner.openLayout2.setVisibility(View.GONE);
					break;
				case "setTemp":
					try {
						// The reported value is in degrees while the dial takes the offset: "24"
						// gives 8; a value that fails to parse leaves the dial unchanged.
						int count = Integer.parseInt(param.getParamValue());
						owner.airProgress.setmProgressSweep(count-16);
					} catch (Exception e) {
					}
					
					break;
				case "modeCold":
					// These positions match where the mode and speed seek listeners snap after a
					// drag, so reported and dragged states look the same.
					owner.modeSeekBar.setProgress(5);
					break;
				case "modeHot":
					owner.modeSeekBar.setProgress(95);
					break;

				case "modeWind":
					owner.modeSeekBar.setProgress(50);
					break;
				case "speedLow":
					owner.windSeekBar.setProgress(35);
					break;
				case "speedMiddle":
					owner.windSeekBar.setProgress(66);
					break;
				case "speedHigh":
					owner.windSeekBar.setProgress(95);
					break;
				case "speedAuto":
					owner.windSeekBar.setProgress(5);
					break;
				case "currentTemp":
					owner.outTempView.setText(""+param.getParamValue()+"");
					break;
				
				default:
					break;

				}

			}
			
			owner.syncing = false;
		}

		@Override
		public void onAllSuccess(InitDataBean equiment) {
			
		}
	
	}
