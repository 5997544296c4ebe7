/*
 * Lists all of the user's cash-withdrawal applications. setUpViews sets the title, attaches the
 * adapter and requests page 1 through WebServiceUtil. onDataResult takes the parser's bean and
 * either fills the adapter and shows the list, or hides the list and shows a no-data message and
 * image. Only the first page is requested, since pageNumber is never changed here.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyCashApplicationListAdapter;
import com.lorlezo.android.beans.MyCashApplicationFullBean;
import com.lorlezo.android.parsers.MyCashApplicationListParser;
import com.lorlezo.android.request.MyCashApplicationListRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

/**
 * 我的全部提现申请
 * 
 */
public class MyAllCashApplicationListActivity extends PodinnActivity {
	// Views and adapter are injected by MyAllCashApplicationListActivity_
	MyCashApplicationListAdapter cashAdapter;
	ListView cashListView;
	HeadView headView;
	NoDataView noDataView;

	private MyCashApplicationFullBean cashApplicationBean;
	/**
	 * Kept as a string because the request takes it as one.
	 */
	private String pageNumber = "1";

	void setUpViews() {
		headView.setTitle("全部提现申请纪录");
		cashListView.setAdapter(cashAdapter);
		loadCashApplications();
	}

	private void loadCashApplications() {
		showLoadingDialog();
		WebServiceUtil service = WebServiceUtil.getInstance();
		service.setRequest(new MyCashApplicationListRequest(this, pageNumber));
		service.execute((Void) null);
	}

	@Override
	public void onDataResult(Object dataResult) {
		super.onDataResult(dataResult);
		if (dataResult instanceof MyCashApplicationListParser) {
			dismissLoadingDialog();
			cashApplicationBean = ((MyCashApplicationListParser) dataResult)
					.getMyCashApplicationBeans();
			cashListView.setAdapter(cashAdapter);
			// An empty data list hides the list and shows the no-data view, and any other list
			// does the reverse, so exactly one of the two is visible after each result.
			if (!cashApplicationBean.getDatas().isEmpty()) {
				ViewUtils.setGone(cashListView, false);
				ViewUtils.setGone(noDataView, true);
				cashAdapter.setApplications(cashApplicationBean.getDatas());
			} else {
				ViewUtils.setGone(cashListView, true);
				ViewUtils.setGone(noDataView, false);
				noDataView.setNoDataText("您没有提现申请记录哦～！");
				noDataView.setNoDataImage(R.drawable.icon_embarrassed);
			}
		}
	}
}
