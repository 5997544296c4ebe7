/*
 * Lists the user's collected hotels page by page, 15 per page, using SearchHotelsByMapRequest.
 * setupViews loads page 1. Each response appends its hotels to hotelBeans and refreshes the
 * adapter. The load-more listener, which raises pageIndex and loads again, stays attached until
 * pageIndex pages cover the reported count. An UpdteMyCollectionEvent on the EventBus resets the
 * page and the list, then loads again from the start.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.HotelListAdapter;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.otto.UpdteMyCollectionEvent;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.request.SearchHotelsByMapRequest;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyCollectionListActivity extends PodinnActivity {
	NoDataView noDataView;
	HeadView headView;
	LoadMoreListView hotelListView;

	HotelListAdapter hotelAdapter;

	/**
	 * Total reported by the server, parsed again from the count string of each non-empty response.
	 */
	public int totalCount;

	/**
	 * Holds every page loaded so far; only the update event clears it.
	 */
	private ArrayList<SearchHotelsByMapListBean> hotelBeans = new ArrayList<SearchHotelsByMapListBean>();

	/**
	 * One-based page number sent with the next request.
	 */
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}
	}

	public void onEventMainThread(UpdteMyCollectionEvent event) {
		Log.e("debug", "UpdteMyCollectionEvent");
		// Both are reset before loading, so the new first page replaces the old list instead of
		// being appended to it.
		pageIndex = 1;
		hotelBeans.clear();
		loadHotels();
	}

	void setupViews() {
		Log.e("debug", "MyCollectionListActivity");
		headView.setTitle("我的收藏");
		hotelListView.setAdapter(hotelAdapter);
		loadHotels();
	}

	@Override
	public void onDataResult(Object result) {
		super.onDataResult(result);
		// The dialog closes for any result, not only for hotel responses.
		dismissLoadingDialog();
		if (result instanceof SearchHotelsByMapParser) {
			SearchHotelsByMapParser parser = (SearchHotelsByMapParser) result;
			// A null or empty page adds nothing, so hotels from earlier pages stay listed.
			if (parser.getHotelList() != null && parser.getHotelList().size() > 0) {
				hotelBeans.addAll(parser.getHotelList());
			}

			// The placeholder appears only when no page so far has returned any hotel.
			if (hotelBeans != null && hotelBeans.size() > 0) {
				noDataView.setVisibility(View.INVISIBLE);
				hotelAdapter.setHotels(hotelBeans);
				hotelAdapter.notifyDataSetChanged();

				// A count that is not an integer string makes parseInt throw
				// NumberFormatException.
				totalCount = Integer.parseInt(parser.getCount());
				// The listener is attached again on every non-empty response and removed below
				// once no pages remain.
				hotelListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

					@Override
					public void onLoadMore() {
						pageIndex++;
						loadHotels();
					}
				});
				// Tells the list that the pending page has finished loading.
				hotelListView.onLoadMoreComplete();

				// no further pages at 15 hotels per page
				if (pageIndex * 15 >= totalCount) {

					// For example, a count of 40 needs 3 pages, so the listener is removed
					// once page 3 arrives. With a single page loading ends silently; after more
					// pages the end cue is shown.
					if (pageIndex == 1) {
						hotelListView.setOnLoadMoreListener(null);
					} else {
						Toast.makeText(this, R.string.cue_end, Toast.LENGTH_SHORT).show();
						hotelListView.setOnLoadMoreListener(null);
					}
				}
			} else {
				noDataView.setVisibility(View.VISIBLE);
				noDataView.setNoDataText("您还没有收藏过酒店，快去将心仪的酒店添加到收藏夹吧～!");
				noDataView.setNoDataImage(R.drawable.icon_happy);
			}

		}
	}

	public void loadHotels() {
		showLoadingDialog();
		WebServiceUtil instance = WebServiceUtil.getInstance();
		// The "1" argument and the plorder value are fixed and are sent unchanged.
		SearchHotelsByMapRequest request = new SearchHotelsByMapRequest(MyCollectionListActivity.this, "1");

		request.setStart(PodinnDefault.getInTime());
		request.setEnd(PodinnDefault.getLeaveTime());

		request.setPlorder("1");
		// Must stay equal to the 15 used in the end-of-list check in onDataResult.
		request.setPageSize("15");
		request.setPageIndex(String.valueOf(pageIndex));
		instance.setRequest(request);
		instance.execute((Void) null);
	}

	void openHotelDetail(SearchHotelsByMapListBean bean) {
		// Opens the detail screen for the tapped hotel, identified by its PH_NO.
		PodHotelDetailActivity_.buildIntent(MyCollectionListActivity.this).setHotelId(bean.getPH_NO()).start();
	}
}
