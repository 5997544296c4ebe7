/*
 * Turns an init-data reply into HomeFragment state: it hides the progress and login views,
 * switches from the scene pager to the main pager, and walks every device. Each device's
 * parameters go into keyMap and valueMap, and its type id decides which control fragment it feeds
 * and which id field it sets. The main adapter is then bound, and refreshModes rebuilds the scene
 * list from the modes collected.
 */
package com.melsator.home;

import android.view.View;

import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.bean.ParamBean;
import com.melsator.service.EquipmentListener;

import java.util.List;

class InitDataHandler implements EquipmentListener {
	final HomeFragment home;

	InitDataHandler(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onEuipSuccess(List<EquimentBean> resultList) {
	}

	@Override
	public void onAllSuccess(InitDataBean initDataBean) {
		home.dismissProgressDialog();
		// Only equipmentList and modes are emptied here; keyMap, valueMap and allEquipments keep
		// entries from earlier replies.
		home.equipmentList.clear();
		home.modes.clear();
		boolean isPanleInit = false;
		home.scenePager.setVisibility(View.GONE);
		home.mainPager.setVisibility(View.VISIBLE);
		// Drops the placeholder fragments added by handleRoomList for the signed-out case, once.
		if (home.needsReset) {
			home.fragments.clear();
			home.needsReset = false;
		}
		home.loginLayout.setVisibility(View.GONE);
		// A null reply or device list skips the loop but still binds the adapter and refreshes
		// modes.
		if (initDataBean != null && initDataBean.getList() != null) {
			List<EquimentBean> equipmentList = initDataBean.getList();
			home.rcuIp = initDataBean.getRcuIp();
			for (int i = 0; i < equipmentList.size(); i++) {
				 //1是空调、2是灯光、3是窗帘、4是情景、5是遥控板
				 //6是一键开关、7是门禁 
				EquimentBean equipmentBean = equipmentList.get(i);
				List<ParamBean> paramBeans = equipmentBean.getpList();
				// Keys join parameter code and device id, so code "open" on device "E1" gives
				// "openE1"; parameters whose key is "offLine" are left out.
				if (paramBeans != null && paramBeans.size() > 0) {
					for (int j = 0; j < paramBeans.size(); j++) {
						ParamBean paramBean = paramBeans.get(j);
						if (!"offLine".equals(paramBean.getParamKey())) {
							home.keyMap.put(paramBean.getParamCode() + equipmentBean.getEquipmentId(),
									paramBean.getParamKey());
							home.valueMap.put(paramBean.getParamCode() + equipmentBean.getEquipmentId(),
									paramBean.getParamValue());
						}
					}
				}
				if ("1".equals(equipmentBean.getId())) {
					home.mainEquipId = equipmentBean.getEquipmentId();
					home.allEquipments.add(equipmentBean);
					// Each fragment enters the list once, however many devices of its type arrive;
					// the last device of that type is the one bound.
					if (!home.fragments.contains(home.deviceFragment)) {
						home.fragments.add(home.deviceFragment);
					}
					home.deviceFragment.bindDevice(home.mainEquipId, home.keyMap, home.valueMap, home.getActivity());
				}
				if ("3".equals(equipmentBean.getId())) {
					if (!home.fragments.contains(home.climateFragment)) {
						home.fragments.add(home.climateFragment);
					}
					home.climateEquipId = equipmentBean.getEquipmentId();
					home.allEquipments.add(equipmentBean);
					home.climateFragment.setCurtainData(home.climateEquipId, home.keyMap, home.valueMap);
				}
				if ("2".equals(equipmentBean.getId())) {
					// A light counts as dimmable when any parameter has code "brightness".
					for (ParamBean paramBean : equipmentBean.getpList()) {
						if ("brightness".equals(paramBean.getParamCode())) {
							equipmentBean.setLigthType(true);
							break;
						}
					}
					home.equipmentList.add(equipmentBean);
					home.allEquipments.add(equipmentBean);
				}
				// Scene modes from every type-4 device are appended in arrival order.
				if ("4".equals(equipmentBean.getId())) {
					if (equipmentBean != null && equipmentBean.getmList() != null && equipmentBean.getmList().size() > 0) {
						home.modes.addAll(equipmentBean.getmList());
					}
				}
				if ("6".equals(equipmentBean.getId())) {
					home.equipId = equipmentBean.getEquipmentId();
				}
				if ("7".equals(equipmentBean.getId())) {
					home.isDoor = true;
				}
				if ("5".equals(equipmentBean.getId())) {
					if (!home.fragments.contains(home.lightingFragment)) {
						home.fragments.add(home.lightingFragment);
					}
					// Only the first panel device decides the mode and keys; later panels still
					// add the fragment and re-send the same config.
					if (!isPanleInit) {
						String name = equipmentBean.getEquipmentName();
						home.panelEquipId = equipmentBean.getEquipmentId();
						// An empty name leaves isTvMode as it was; a name containing "展视" selects
						// TV mode, and any other name reads the open and brightness keys and turns
						// TV mode off.
						if (name == null || "".equals(name)) {
							isPanleInit = true;
						} else if (name.contains("展视")) {
							home.isTvMode = true;
							isPanleInit = true;
						} else {
							List<ParamBean> panleBeans = equipmentBean.getpList();
							for (int j = 0; j < panleBeans.size(); j++) {
								ParamBean paramBean = panleBeans.get(j);
								if ("open".equals(paramBean.getParamCode())) {
									home.openKey = paramBean.getParamKey();
								} else if ("brightness".equals(paramBean.getParamCode())) {
									home.brightnessKey = paramBean.getParamKey();
								}
							}
							home.isTvMode = false;
							isPanleInit = true;
						}
					}
					home.lightingFragment.setConfig(home.isTvMode, home.rcuIp, home.brightnessKey, home.panelEquipId,
							home.openKey);
				}

			}
		}
		// Runs after the loop so the adapter sees the finished fragment list.
		home.bindMainAdapter();
		home.refreshModes();
	}

}
