/*
 * Shows a paged, pull-to-refresh list of nearby posts under a promotion header, loaded through
 * WebServiceUtil requests whose parsed results return in onResult. initHeaderView sets up the list
 * once. The first load runs there or in setUserVisibleHint, whichever finds the list set up and
 * the fragment visible. Pulling and scrolling call onRefresh and onLoadMore. Each post-list result
 * is appended to snsContents and triggers a promotions request while none are held. EventBus
 * events for likes and replies update counts in items already loaded.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.hb.views.XListView;
import com.lorlezo.android.activity.AppSnsDetailActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.activity.PromotionSpecialListActivity_;
import com.lorlezo.android.adapter.AppSnsSearchAdapter;
import com.lorlezo.android.beans.PromotionBean;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.otto.CreateSnsSuccessEvent;
import com.lorlezo.android.otto.SnsAddReplaySuccessEvent;
import com.lorlezo.android.otto.SnsSupportSuccessEvent;
import com.lorlezo.android.parsers.AppSnsSearchParser;
import com.lorlezo.android.parsers.PromotionsParser;
import com.lorlezo.android.request.AppSnsSearchRequest;
import com.lorlezo.android.request.PromotionsRequest;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PodHotelArroundFragment extends BaseFragment implements
		XListView.IXListViewListener {
	/**
	 * Total post count reported by the last post-list result; page * 15 is compared with it to
	 * decide whether more pages remain.
	 */
	public int totalCount;
	XListView listView;
	NoDataView noDataView;
	AppSnsSearchAdapter adapter;
	MyLocationNew location;
	/**
	 * Set once refreshSnsList starts a request and cleared only by resetRefreshFlag, so until then
	 * further refreshSnsList calls do nothing; here only the CreateSnsSuccessEvent handler clears
	 * it.
	 */
	boolean refreshing;
	protected boolean visible;
	String keyword;
	View headerView;
	LinearLayout headerLayout;
	ImageView promotionImage;
	TextView promotionTitleText;
	TextView promotionDescText;

	private View contentView;
	/**
	 * True once initHeaderView has set up listView; setUserVisibleHint loads only after that.
	 */
	private boolean headerAdded;
	/**
	 * Sent with every post search as "longitude,latitude".
	 */
	private String coordinates;
	/**
	 * Pages are 1-based and 15 items long; see the page * 15 checks.
	 */
	private int page = 1;
	/**
	 * Starts at "0"; refreshSnsList switches it to "2", and onRefresh and onLoadMore keep the
	 * current value.
	 */
	private String sortType = "0";
	private ArrayList<SnsContentBean> snsContents = new ArrayList<SnsContentBean>();
	/**
	 * Filled by the promotions request; while it is non-empty the header shows and its click opens
	 * the promotion list.
	 */
	ArrayList<PromotionBean> promotions = new ArrayList<PromotionBean>();

	public void onEventMainThread(CreateSnsSuccessEvent event) {
		Log.e("robin", "CreateSnsSuccessEvent");
		resetRefreshFlag();
		refreshSnsList();
	}

	public void onEventMainThread(SnsSupportSuccessEvent event) {
		Log.e("robin", "SnsSupportSuccessEvent");
		for (SnsContentBean snsContentBean : snsContents) {
			// Only the first item with the event's id is updated; the adapter is then given the
			// whole list again.
			if (snsContentBean.getSC_ID() == event.getSnsContentBean()
					.getSC_ID()) {
				snsContentBean.setSC_S_COUNT(event.getSnsContentBean()
						.getSC_S_COUNT());
				adapter.setData(snsContents);
				break;
			}
		}
	}

	public void onEventMainThread(SnsAddReplaySuccessEvent event) {
		Log.e("robin", "SnsAddReplaySuccessEvent");
		for (SnsContentBean snsContentBean : snsContents) {
			if (snsContentBean.getSC_ID() == event.getSnsContentBean()
					.getSC_ID()) {
				snsContentBean.setSC_R_COUNT(event.getSnsContentBean()
						.getSC_R_COUNT());
				adapter.setData(snsContents);
				break;
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			visible = true;
			// Before its views exist, initHeaderView loads instead.
			if (headerAdded) {
				refreshSnsList();
			}
		} else {
			visible = false;
		}

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and reused when the fragment's view is recreated, so the list
		// and its header persist.
		if (contentView == null) {
			Log.e("robin", "onCreateView");
			contentView = inflater.inflate(R.layout.fragment_hot_new, null);
		}
		// 缓存的contentView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个contentView已经有parent的错误。
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		return contentView;
	}

	void initHeaderView() {
		if (!headerAdded) {
			headerView = LayoutInflater.from(getActivity()).inflate(
					R.layout.layout_headview_shuoshuo, null);
			headerLayout = (LinearLayout) headerView
					.findViewById(R.id.headview_shuoshuo);
			promotionImage = (ImageView) headerView
					.findViewById(R.id.promotionImage);
			promotionTitleText = (TextView) headerView
					.findViewById(R.id.promotionTitleText);
			promotionDescText = (TextView) headerView
					.findViewById(R.id.promotionDescText);
			// Added as a non-selectable header, before setAdapter is called below.
			listView.addHeaderView(headerView, null, false);
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(true);
			listView.setHeaderDividersEnabled(false);
			listView.setFooterDividersEnabled(false);
			listView.setAutoLoadEnable(true);
			listView.setXListViewListener(this);
			listView.setRefreshTime(getTime());
			listView.setAdapter(adapter);
			// When no location is cached a fix is started, and the coordinates are read from the
			// location object straight afterwards.
			if (!location.hasCachedLocation()) {
				location.startLocation();
			}
			coordinates = location.getLongitude() + "," + location.getLatitude();
			headerAdded = true;
			if (visible) {
				refreshSnsList();
			}
		}
		// Set on every call and replaces the previous listener; a click does nothing while
		// promotions is empty.
		headerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (promotions.size() > 0) {
					PromotionSpecialListActivity_
							.buildIntent(getActivity()).setPromotionType(2).setPromotionList(promotions)
							.start();
					slideInFromRight();
				}
			}
		});
	}

	private void requestPromotions() {
		WebServiceUtil instance = WebServiceUtil.getInstance();
		instance.setRequest(new PromotionsRequest(
				(PodinnActivity) getActivity(), "8", this));
		instance.execute((Void) null);
	}

	/**
	 * Resets to page 1 with sortType "2" and empties the list before requesting, so the new result
	 * is not appended to old items.
	 */
	private void refreshSnsList() {
		if (!refreshing) {
			showProgressDialog();

			if (!location.hasCachedLocation()) {
				location.startLocation();
			}
			coordinates = location.getLongitude() + "," + location.getLatitude();
			page = 1;
			sortType = "2";
			snsContents.clear();
			listView.setPullLoadEnable(true);
			adapter.notifyDataSetChanged();
			requestSnsList();
			refreshing = true;
		}
	}

	public void resetRefreshFlag() {
		this.refreshing = false;
	}

	private void requestSnsList() {
		WebServiceUtil instance = WebServiceUtil.getInstance();
		instance.setRequest(new AppSnsSearchRequest(
				(PodinnActivity) getActivity(), String.valueOf(page),
				sortType, coordinates, keyword, this));
		instance.execute((Void) null);
	}

	@Override
	public void onResult(Object result) {
		super.onResult(result);
		// Each result, of either type, ends the progress dialog and the list's refresh and load
		// animations.
		dismissProgressDialog();
		if (promotions.size() > 0) {
			headerLayout.setVisibility(View.VISIBLE);
		} else {
			headerLayout.setVisibility(View.GONE);
		}
		finishLoading();
		if (result instanceof AppSnsSearchParser) {
			// Each post-list result asks for promotions again until a non-empty promotion list has
			// been stored.
			if (promotions.size() <= 0) {
				requestPromotions();
			}
			AppSnsSearchParser parser = (AppSnsSearchParser) result;
			if (parser.getSnsContents() != null) {
				snsContents.addAll(parser.getSnsContents());
			}
			// The check is on everything loaded so far, so an empty later page still leaves the
			// earlier items shown.
			if (snsContents != null && snsContents.size() > 0) {
				noDataView.setVisibility(View.INVISIBLE);
				adapter.setData(snsContents);
				totalCount = parser.getSnsContentsCounts();
				// With totalCount 40, page 3 covers items 31-45, so page 3 is the last; page
				// 1 ends silently, later pages show the end toast.
				if (page * 15 >= totalCount) {
					if (page == 1) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(false);
						Toast.makeText(getActivity(), R.string.cue_end,
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				// Reached only when no posts have been loaded on any page.
				noDataView.setNoDataImage(R.drawable.icon_happy);
				noDataView.setVisibility(View.VISIBLE);
				noDataView.setNoDataText("附近静悄悄的,你先发个动态露个脸吧~!");
			}
		} else if (result instanceof PromotionsParser) {
			ArrayList<PromotionBean> promotionlist = new ArrayList<PromotionBean>();
			promotionlist = ((PromotionsParser) result).getPromotionlist();
			// Replaces the held promotions instead of appending to them.
			promotions.clear();
			promotions.addAll(promotionlist);
			if (promotions.size() > 0) {
				headerLayout.setVisibility(View.VISIBLE);
				promotionTitleText.setText("阿布说说");
				promotionImage.setImageResource(R.drawable.icon_activity_talk2);
				// The header text comes from the first promotion only.
				promotionDescText.setText(promotions.get(0).getCL_DESC());
			} else {
				headerLayout.setVisibility(View.GONE);
			}

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	void openSnsDetail(SnsContentBean snsContentBean) {
		AppSnsDetailActivity_.intentBuilder(this).snsContent(snsContentBean)
				.start();
		slideInFromRight();
	}

	// loads the next page, or stops loading when all pages are in
	@Override
	public void onLoadMore() {
		// With totalCount 40, pages 1 and 2 give 15 and 30, both below 40, so the next page is
		// requested; at page 3, 45 is not below 40, so loading just stops.
		if (page * 15 < totalCount) {
			page++;
			requestSnsList();
		} else {
			finishLoading();
		}
	}

	// reloads the list from the first page
	@Override
	public void onRefresh() {
		// Unlike refreshSnsList, this neither checks nor sets refreshing and keeps sortType; the
		// header stays hidden until the next result shows it again when promotions are held.
		headerLayout.setVisibility(View.GONE);
		listView.setPullLoadEnable(true);
		snsContents.clear();
		page = 1;
		requestSnsList();
	}

	private void finishLoading() {
		// Both are stopped, since this runs after both refresh and load-more results.
		listView.stopRefresh();
		listView.stopLoadMore();
		// 设置最近刷新时间
		listView.setRefreshTime(getTime());
	}

	/**
	 * Builds a new formatter on each call and returns the current time as month-day hour:minute.
	 */
	private String getTime() {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
				Locale.CHINA);
		return format.format(new Date());
	}

}
