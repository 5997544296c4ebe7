/*
 * Shows a fixed list of recharge amounts and reports the tapped one back. loadMoneyOptions wraps
 * each moneyOptions entry in a ReChargeMoneyBean and passes the list and selectedMoney to the
 * adapter. A tap posts an UpdateRechargeMoneyEvent and closes the screen, so the views, adapter
 * and selectedMoney must be set before loadMoneyOptions runs.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.lorlezo.android.adapter.RechargeMoneyListAdapter;
import com.lorlezo.android.beans.ReChargeMoneyBean;
import com.lorlezo.android.otto.UpdateRechargeMoneyEvent;
import com.lorlezo.android.views.HeadView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MemberCardReChargeMoneySelectActivity extends PodinnActivity {
	// Views, extras and adapter are injected by MemberCardReChargeMoneySelectActivity_
	HeadView headView;
	ListView moneyList;
	/**
	 * Amount passed in by the caller; it stays 0 when no selectedMoney extra is given.
	 */
	int selectedMoney;
	RechargeMoneyListAdapter moneyAdapter;

	private ArrayList<ReChargeMoneyBean> rechargeMoneyBeans = new ArrayList<ReChargeMoneyBean>();
	private int[] moneyOptions = { 200, 300, 400, 500, 600, 1000, 2000 };

	void moneyListItemClicked(ReChargeMoneyBean moneyBean) {
		EventBus.getDefault().post(new UpdateRechargeMoneyEvent(moneyBean.getMoney()));
		finish();
	}

	void loadMoneyOptions() {
		headView.setTitle("充值金额");
		moneyList.setAdapter(moneyAdapter);
		for (int i = 0; i < moneyOptions.length; i++) {
			ReChargeMoneyBean moneyBean = new ReChargeMoneyBean();
			moneyBean.setMoney(moneyOptions[i]);
			rechargeMoneyBeans.add(moneyBean);
		}
		moneyAdapter.setRechargeMoneys(rechargeMoneyBeans, selectedMoney);
	}

}
