/*
 * Replaces HomeFragment's modes with a mode-request reply and rebuilds the shown modes; a null
 * reply leaves them untouched.
 */
package com.melsator.home;

import com.melsator.bean.ModeBean;
import com.melsator.service.ModeListCallback;

import java.util.List;

class ModeListHandler implements ModeListCallback {
	final HomeFragment home;

	ModeListHandler(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onSuccess(List<ModeBean> resultBeans) {
		if (resultBeans != null) {
			home.modes.clear();
			home.modes.addAll(resultBeans);
			home.refreshModes();
		}
	}

}
