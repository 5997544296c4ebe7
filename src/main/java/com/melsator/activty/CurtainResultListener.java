/*
 * Handles the curtain's equipment query; the reply's content is ignored and only the activity's
 * loading dialog is dismissed, while onAllSuccess does nothing.
 */
package com.melsator.activty;

import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.service.EquipmentListener;

import java.util.List;

/**
 * The curtain's device query: its reply only closes the loading dialog.
 */
class CurtainResultListener implements EquipmentListener {
	final CurtainActivity activity;

	CurtainResultListener(CurtainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEuipSuccess(List<EquimentBean> equipments) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void onAllSuccess(InitDataBean initData) {
	}
}
