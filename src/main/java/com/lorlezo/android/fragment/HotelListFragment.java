package com.lorlezo.android.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.PodHotelActivityFilterActivity_;
import com.lorlezo.android.activity.PodHotelDetailActivity_;
import com.lorlezo.android.activity.PodHotelListMapActivity_;
import com.lorlezo.android.activity.PodHotelSearchActivity_;
import com.lorlezo.android.activity.PodHotelSortActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.adapter.HotelListAdapter;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.otto.UpdateAreaEvent;
import com.lorlezo.android.otto.UpdateHotelActivityFilterEvent;
import com.lorlezo.android.otto.UpdateHotelSearchKeyWordsEvent;
import com.lorlezo.android.otto.UpdateSortEvent;
import com.lorlezo.android.otto.UpdateTimeEvent;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.request.SearchHotelsByMapRequest;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.tools.TimeToolsNew;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 酒店列表：the hotels of the chosen city and dates, a page at a time (SearchHotelMobileNew3). The
 * keyword/area, sort and activity filter screens post their choice back, and the list searches
 * again from page 1. Hour (isHour) and night (isNight) rooms are searched by their fun, so the
 * activity filter is hidden for them.
 */
public class HotelListFragment extends BaseFragment implements LoadMoreListView.OnLoadMoreListener {

	ImageView mapView;
	TextView activityText;
	View activityLayoutDivider;
	LinearLayout sortFilterLayout;
	TextView searchText;
	LoadMoreListView hotelListView;
	EditText searchEdit;
	View activityLayout;
	NoDataView noDataView;
	TextView searchButton;
	TextView sortText;
	ImageView backButton;

	HotelListAdapter hotelListAdapter;
	TimeToolsNew timeTools;
	MyLocationNew myLocation;

	boolean isNight, isHour, isBrand;

	private ArrayList<SearchHotelsByMapListBean> hotels = new ArrayList<SearchHotelsByMapListBean>();
	/**
	 * The page asked for last (from 1); a page that fails steps it back.
	 */
	private int pageIndex = 1;
	private String keyWords = "";
	/**
	 * The index of PodHotelSortActivity's choices: 0 default, 1 distance, 2 good reviews, 3 price
	 * low to high, 4 price high to low.
	 */
	private int sortId = 0;
	private String funValue = "";

	/**
	 * Runs in onCreate, before the views exist.
	 */
	void initAfterInject() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable t) {
			// do nothing
		}
	}

	void initViews() {
		hotelListView.setAdapter(hotelListAdapter);
		ViewUtils.setGone(activityLayout, isHour || isNight);
		ViewUtils.setGone(activityLayoutDivider, isHour || isNight);
		showSearchText();
		searchHotels(1);
	}

	private void searchHotels(int page) {
		pageIndex = page;
		HashMap<String, String> params = PodinnDefault.loadSearchParams(getActivity());
		// Only the distance sort sends the position; the server then puts the nearest first.
		String map = "";
		if (sortId == 1 && myLocation.hasCachedLocation()) {
			map = myLocation.getLongitude() + "," + myLocation.getLatitude();
		}
		String fun = isHour ? "8" : isNight ? "A" : funValue;
		String porder = sortId == 3 ? "1" : sortId == 4 ? "2" : "0";
		String plorder = sortId == 2 ? "1" : "0";
		SearchHotelsByMapRequest request = new SearchHotelsByMapRequest((PodinnActivity) getActivity(), this, keyWords,
				params.get("cityID"), map, params.get("areaID"), params.get("areaType"), PodinnDefault.getInTime(),
				PodinnDefault.getLeaveTime(), fun, porder, plorder, isBrand);
		request.setPageIndex(String.valueOf(page));
		if (page == 1) {
			showProgressDialog();
		}
		WebServiceUtil util = WebServiceUtil.getInstance();
		util.setRequest(request);
		util.execute((Void) null);
	}

	@Override
	public void onLoadMore() {
		searchHotels(pageIndex + 1);
	}

	@Override
	public void onResult(Object result) {
		dismissProgressDialog();
		if (result instanceof SearchHotelsByMapParser) {
			SearchHotelsByMapParser parser = (SearchHotelsByMapParser) result;
			if (pageIndex == 1) {
				hotels = new ArrayList<SearchHotelsByMapListBean>();
			}
			hotels.addAll(parser.getHotelList());
			hotelListAdapter.setHotels(hotels);
			int count;
			try {
				count = Integer.parseInt(parser.getCount());
			} catch (NumberFormatException e) {
				count = hotels.size();
			}
			// After the last page the list stops asking for more.
			hotelListView.setOnLoadMoreListener(hotels.size() < count ? this : null);
			boolean empty = hotels.isEmpty();
			ViewUtils.setGone(hotelListView, empty);
			ViewUtils.setGone(noDataView, !empty);
			if (empty) {
				noDataView.setNoDataImage(R.drawable.icon_embarrassed);
				noDataView.setNoDataText("对不起，没有找到符合条件的酒店哦~!");
			}
		} else if (pageIndex > 1) {
			// A page that failed is asked for again at the next scroll.
			pageIndex--;
		}
		hotelListView.onLoadMoreComplete();
	}

	/**
	 * Shows the keyword, or the area when there is none.
	 */
	private void showSearchText() {
		searchText.setText(TextUtils.isEmpty(keyWords) ? PodinnDefault.loadSearchParams(getActivity()).get("areaName") : keyWords);
		searchEdit.setText(keyWords);
	}

	/**
	 * Saved with the search params, so the map and the booking tab search the same area.
	 */
	private void saveArea(String areaID, String areaType, String areaName) {
		HashMap<String, String> params = PodinnDefault.loadSearchParams(getActivity());
		params.put("areaID", areaID);
		params.put("areaType", areaType);
		params.put("areaName", areaName);
		PodinnDefault.saveSearchParams(getActivity(), params);
	}

	/**
	 * A keyword searches the whole city, so the area goes back to the default one; an empty
	 * keyword (the search screen's reset) clears both.
	 */
	public void onEventMainThread(UpdateHotelSearchKeyWordsEvent event) {
		keyWords = event.getKeyWords();
		saveArea("0", "0", getString(R.string.default_area));
		showSearchText();
		searchHotels(1);
	}

	/**
	 * An area replaces the keyword.
	 */
	public void onEventMainThread(UpdateAreaEvent event) {
		keyWords = "";
		saveArea(event.getAreaID(), event.getAreaType(), event.getAreaName());
		showSearchText();
		searchHotels(1);
	}

	public void onEventMainThread(UpdateSortEvent event) {
		sortId = event.getId();
		sortText.setText(TextUtils.isEmpty(event.getText()) ? "排序" : event.getText());
		searchHotels(1);
	}

	public void onEventMainThread(UpdateHotelActivityFilterEvent event) {
		funValue = event.getValue();
		activityText.setText(TextUtils.isEmpty(event.getValue()) ? "活动筛选" : event.getText());
		searchHotels(1);
	}

	/**
	 * New stay dates give new prices.
	 */
	public void onEventMainThread(UpdateTimeEvent event) {
		searchHotels(1);
	}

	/**
	 * The keyword typed here goes the same way as one from the search screen.
	 */
	void searchButtonClicked() {
		EventBus.getDefault().post(new UpdateHotelSearchKeyWordsEvent(searchEdit.getText().toString().trim()));
	}

	void searchLayoutClicked() {
		PodHotelSearchActivity_.intent(this).keyWords(keyWords).start();
	}

	void sortLayoutClicked() {
		PodHotelSortActivity_.intent(this).selectId(sortId).start();
	}

	void activityLayoutClicked() {
		PodHotelActivityFilterActivity_.intent(this).selectedVaule(funValue).start();
	}

	void mapClicked() {
		PodHotelListMapActivity_.intent(this).whetherHour(isHour).whetherNight(isNight).hotelPoints(hotels).start();
	}

	void backClicked() {
		getActivity().finish();
	}

	void hotelListItemClicked(SearchHotelsByMapListBean hotel) {
		PodHotelDetailActivity_.buildIntent(this).setHotelId(hotel.getPH_NO()).setNight(isNight).setHour(isHour).start();
	}
}
