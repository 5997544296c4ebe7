/*
 * Shows the member's hotel orders. setup titles the header, attaches the adapter and requests
 * MyOrdermanager through the shared WebServiceUtil; onDataResult then fills the list or shows the
 * empty view. The activity stays registered on the default EventBus from onCreate until onDestroy,
 * so a cancel event reloads the list. A tapped order opens MyOrderDetailActivity_ with its room
 * order id.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyOrdersListAdapter;
import com.lorlezo.android.beans.MyOrderManagerBean;
import com.lorlezo.android.otto.UpdateCancelOrderEvent;
import com.lorlezo.android.parsers.MyOrdermanagerParser;
import com.lorlezo.android.request.MyOrdermanagerRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyOrdersListActivity extends PodinnActivity {

	private ArrayList<MyOrderManagerBean> orders = new ArrayList<MyOrderManagerBean>();

	ListView ordersList;

	HeadView headView;

	NoDataView noDataView;

	MyOrdersListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Any Throwable thrown by unregister is swallowed, so onDestroy always completes.
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}
	}

	/**
	 * An order cancelled on the detail screen changes its status, so the list is loaded again.
	 */
	public void onEventMainThread(UpdateCancelOrderEvent event) {
		loadOrders();
	}

	void setup() {
		headView.setTitle("我的订单");
		ordersList.setAdapter(adapter);
		loadOrders();
	}

	private void loadOrders() {
		// The dialog is dismissed in onDataResult, whatever type of result arrives.
		showLoadingDialog();
		WebServiceUtil service = WebServiceUtil.getInstance();
		service.setRequest(new MyOrdermanagerRequest(this));
		service.execute((Void) null);
	}

	@Override
	public void onDataResult(Object result) {
		super.onDataResult(result);
		dismissLoadingDialog();
		// Results of other types only dismiss the dialog.
		if (result instanceof MyOrdermanagerParser) {
			MyOrdermanagerParser prarser = (MyOrdermanagerParser) result;
			orders = prarser.getMyordermanagerlist();
			// With no orders the adapter keeps its previous data, but the list itself is hidden.
			if (!orders.isEmpty()) {
				ViewUtils.setGone(ordersList, false);
				ViewUtils.setGone(noDataView, true);
				adapter.setData(orders);
			} else {
				ViewUtils.setGone(ordersList, true);
				ViewUtils.setGone(noDataView, false);
				noDataView.setNoDataText("您暂时还没有订单哦～！");
				noDataView.setNoDataImage(R.drawable.icon_embarrassed);
			}
		}
	}

	void ordersList(MyOrderManagerBean bean) {
		// The room order id becomes the orderId extra that MyOrderDetailActivity_ reads in
		// injectExtras_.
		MyOrderDetailActivity_.createIntentBuilder(this).orderId(bean.getRoom_order_id()).start();
	}
}
