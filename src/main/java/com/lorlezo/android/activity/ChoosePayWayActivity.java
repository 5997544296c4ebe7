/*
 * Lists the payment ways allowed by the restricted, supportsThird and mode flags. The tapped way
 * is reported through an UpdatePayWayEvent on the default EventBus, and the screen then closes.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.lorlezo.android.adapter.PayWayListAdapter;
import com.lorlezo.android.beans.PayWayItemBean;
import com.lorlezo.android.otto.UpdatePayWayEvent;
import com.lorlezo.android.utils.PayWayUtils;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

/**
 * 选择支付方式
 * 
 */
public class ChoosePayWayActivity extends PodinnActivity{

	HeadView headView;
	ListView listView;
	
	PayWayListAdapter adapter;

	String selectedPayWay;
	
	/**是否拥有第三方支付权限*/
	boolean supportsThird;
	/**是否时间限制*/
	boolean restricted;
	
	void setupViews() {
		headView.setTitle("选择支付方式");
		listView.setAdapter(adapter);
		//按照权限控制列表
		if( restricted ){
			if( supportsThird ){
				//拥有第三方支付
				payWays.add(PayWayUtils.getPayWay(1));
				payWays.add(PayWayUtils.getPayWay(3));
			}else{
				//没有第三方支付
				payWays.add(PayWayUtils.getPayWay(1));
			}
		}else{
			if( mode==1 ){
				if( supportsThird ){
					//拥有第三方支付
					payWays.add(PayWayUtils.getPayWay(1));
					payWays.add(PayWayUtils.getPayWay(3));
				}else{
					//没有第三方支付
					payWays.add(PayWayUtils.getPayWay(1));
				}
			}else{
				if( supportsThird ){
					//拥有第三方支付
					payWays.add(PayWayUtils.getPayWay(0));
					payWays.add(PayWayUtils.getPayWay(1));
					payWays.add(PayWayUtils.getPayWay(2));
					payWays.add(PayWayUtils.getPayWay(3));
				}else{
					//没有第三方支付
					payWays.add(PayWayUtils.getPayWay(0));
					payWays.add(PayWayUtils.getPayWay(1));
				}
			}
		}
		//更新列表
		adapter.setData( payWays, selectedPayWay);
	}
	
	/**
	 * With this default of 1, an unrestricted screen shows the same ways as a restricted one.
	 */
	int mode = 1;
	
	void selectPayWay( PayWayItemBean mBean ){
		String payWayName = mBean.getPayWayName();
		String payWayTime = mBean.getPayWayTime();
		String payWayType = mBean.getPayWayType();
		de.greenrobot.event.EventBus.getDefault().post(new UpdatePayWayEvent(payWayName,
		payWayTime, payWayType));
		finish();
	}
	private ArrayList<PayWayItemBean> payWays = new ArrayList<PayWayItemBean>();
}
