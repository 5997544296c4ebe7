/*
 * Shows a fixed list of four settings rows and opens one screen per tapped row. setupView titles
 * the header, rebuilds items and hands the list to the adapter; handleItemClick starts the
 * activity that matches the row's icon id.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.CustomActivity_;
import com.lorlezo.android.activity.FeedBackActivity_;
import com.lorlezo.android.activity.HelpListActivity_;
import com.lorlezo.android.activity.PushSettingActivity_;
import com.lorlezo.android.adapter.MoreListAdapter;
import com.lorlezo.android.beans.MoreListItemBean;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

/**
 * The settings tab of the older main screen: push switch, feedback to the hotel, the feedback
 * conversation and the help list, one row each.
 */
public class MoreFragment extends BaseFragment {

	ListView listView;
	HeadView headView;
	MoreListAdapter adapter;

	/**
	 * Refilled by setupView, which clears it first, so running setupView again never duplicates
	 * rows.
	 */
	private ArrayList<MoreListItemBean> items = new ArrayList<MoreListItemBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_more, container, false);
	}

	void setupView() {
		headView.setTitle("更多");
		items.clear();
		items.add(new MoreListItemBean(R.drawable.icon_more_push, "推送设置", "开启或关闭消息推送"));
		items.add(new MoreListItemBean(R.drawable.icon_more_feedback, "留言反馈", "给我们留言"));
		items.add(new MoreListItemBean(R.drawable.icon_more_custom, "意见反馈", "与我们对话"));
		items.add(new MoreListItemBean(R.drawable.icon_more_help, "使用帮助", "常见问题解答"));
		listView.setAdapter(adapter);
		adapter.setItems(items);
	}

	void handleItemClick(MoreListItemBean bean) {
		// Rows are told apart by their icon, which is unique to each row.
		switch (bean.getImgId()) {
		// A row whose icon matches none of these cases does nothing; adding a row needs a new icon
		// and a new case.
		case R.drawable.icon_more_push:
			PushSettingActivity_.buildIntent(this).start();
			break;
		case R.drawable.icon_more_feedback:
			FeedBackActivity_.intent(this).start();
			break;
		case R.drawable.icon_more_custom:
			CustomActivity_.newIntentBuilder(this).start();
			break;
		case R.drawable.icon_more_help:
			HelpListActivity_.intent(this).start();
			break;
		}
	}
}
