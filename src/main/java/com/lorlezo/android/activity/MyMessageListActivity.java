/*
 * Shows the user's messages in a list: setup titles the header, starts a request and attaches the
 * adapter, and onDataResult either fills the list or shows an empty-state view. Tapping an item
 * opens the detail screen with that message's id and title. The view and adapter fields are
 * assigned by MyMessageListActivity_ before setup runs.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyMessageListAdapter;
import com.lorlezo.android.beans.MyMessageBean;
import com.lorlezo.android.parsers.MyMessageParser;
import com.lorlezo.android.request.MyMessageRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;

public class MyMessageListActivity extends PodinnActivity {

	/**
	 * Accumulates every bean received: each non-empty result is appended to what is already here,
	 * not substituted for it.
	 */
	private ArrayList<MyMessageBean> messages = new ArrayList<MyMessageBean>();

	ListView messageList;

	HeadView headView;

	NoDataView noDataView;
	
	MyMessageListAdapter adapter;

	void setup() {
		headView.setTitle("我的消息");
		loadMessages();
		messageList.setAdapter(adapter);
	}

	private void loadMessages() {
		WebServiceUtil service = WebServiceUtil.getInstance();
		showLoadingDialog();
		service.setRequest(new MyMessageRequest(this, "1"));
		service.execute((Void) null);
	}

	@Override
	public void onDataResult(Object result) {
		super.onDataResult(result);
		dismissLoadingDialog();
		// Only a MyMessageParser result is handled; an empty list hides the list and shows the
		// no-data view with its own text and image.
		if (result instanceof MyMessageParser) {
			MyMessageParser prarser = (MyMessageParser) result;
			if (prarser.getMyMessagelist().size() > 0) {
				ViewUtils.setGone(messageList, false);
				ViewUtils.setGone(noDataView, true);
				ArrayList<MyMessageBean> beans= prarser.getMyMessagelist();
				messages.addAll(beans);
				adapter.setData(messages);
			} else {
				ViewUtils.setGone(noDataView, false);
				noDataView.setNoDataText("您暂时没有收到任何消息哦～！");
				noDataView.setNoDataImage(R.drawable.icon_embarrassed);
				ViewUtils.setGone(messageList, true);
			}
		}
	}

	void messageList(MyMessageBean myMessageBean) {
		MyMessageDetailActivity_.intentBuilder(this).withId(myMessageBean.getPSM_ID()).withTitle(myMessageBean.getPSM_TITLE()).start();
	}
}
