/*
 * Shows the fixed sort options and reports the user's choice. initViews turns sortNames into
 * SortItemBean entries whose id is the array index, from 0 for the default order up to 4, and
 * passes them to the adapter together with selectId, the currently chosen id. Picking an option
 * posts its id and text on the EventBus, and reset posts id 0 with empty text; both then close the
 * activity.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.lorlezo.android.adapter.SortListAdapter;
import com.lorlezo.android.beans.SortItemBean;
import com.lorlezo.android.otto.UpdateSortEvent;
import com.lorlezo.android.views.HeadView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 排序列表
 */
public class PodHotelSortActivity extends PodinnActivity {

	ListView sortList;

	HeadView headView;

	SortListAdapter adapter;

	private ArrayList<SortItemBean> sortItems = new ArrayList<SortItemBean>();

	// 当前选中的排序ID
	int selectId;

	/** 排序定义 */
	private String[] sortNames = { "默认排序", "按距离从近到远排序", "按好评从高到低排序",
			"按价格从低到高排序", "按价格从高到低排序" };

	void initViews() {
		headView.setTitle("排序");
		headView.showDefault();
		sortList.setAdapter(adapter);

		for (int n = 0; n < sortNames.length; n++) {
			SortItemBean sb = new SortItemBean();
			sb.setId(n);
			sb.setText(sortNames[n]);
			sortItems.add(sb);
		}

		adapter.setItems(sortItems, selectId);
	}

	void resetSort() {
		/** 通知 */
		EventBus.getDefault().post(new UpdateSortEvent(0, ""));
		finish();

	}

	void selectSort(SortItemBean sb) {

		/** 通知 */
		EventBus.getDefault().post(new UpdateSortEvent(sb.getId(), sb.getText()));

		finish();
	}
}
