/*
 * Shows a paged feed of posts under a promotion header and loads the first page once, when the
 * page becomes visible. The view is inflated once and cached. After listView is bound, initHeader
 * builds the header, configures the list and location and, if the page is visible, calls
 * refreshFirstPage. Requests go through the shared WebServiceUtil with this fragment as the
 * callback. onResult appends each page, asks for promotions while none are held, and ends
 * load-more at the last 15-post page. EventBus events received between onCreate and onDestroy
 * update the like and reply counts of loaded posts in place.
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

public class PodHotelHotFragment extends BaseFragment implements XListView.IXListViewListener {

	XListView listView;

	/**
	 * Stops refreshFirstPage from running again once it has requested page 1.
	 */
	boolean listLoaded;
	String memId;

	NoDataView noDataView;

	/**
	 * Total post count from the latest feed result; onLoadMore and onResult compare it with
	 * pageIndex times 15.
	 */
	public int snsContentsCount;

	AppSnsSearchAdapter adapter;

	View headerView;
	LinearLayout promotionLayout;
	ImageView promotionImage;
	TextView promotionTitle;
	TextView promotionDesc;

	MyLocationNew location;


	private View rootView;
	private boolean headerInited;
	private String coordinates;

	protected boolean visibleToUser;
	/**
	 * 1-based page number sent with each request; refreshFirstPage and onRefresh reset it to 1.
	 */
	private int pageIndex = 1;
	/**
	 * Starts at "0"; refreshFirstPage sets it to "1", and onRefresh and onLoadMore reuse whatever
	 * value is set.
	 */
	private String contentType = "0";
	/**
	 * Collects all loaded pages and is the list handed to the adapter.
	 */
	private ArrayList<SnsContentBean> snsContents = new ArrayList<SnsContentBean>();


	ArrayList<PromotionBean> promotions = new ArrayList<PromotionBean>();

	public void onEventMainThread(SnsSupportSuccessEvent event) {
		Log.e("alex", "SnsSupportSuccessEvent");
		// Copies the new like count into the first post with the same SC_ID and redraws; if no
		// post matches, the list stays as it was.
		for (SnsContentBean bean : snsContents) {
			if (bean.getSC_ID() == event.getSnsContentBean().getSC_ID()) {
				bean.setSC_S_COUNT(event.getSnsContentBean().getSC_S_COUNT());
				adapter.setData(snsContents);
				break;
			}
		}
	}

	public void onEventMainThread(SnsAddReplaySuccessEvent event) {
		Log.e("alex", "SnsAddReplaySuccessEvent");
		for (SnsContentBean bean : snsContents) {
			if (bean.getSC_ID() == event.getSnsContentBean().getSC_ID()) {
				bean.setSC_R_COUNT(event.getSnsContentBean().getSC_R_COUNT());
				adapter.setData(snsContents);
				break;
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			visibleToUser = true;
			// Loads on the first visibility only. Nothing in this class resets listLoaded, so
			// later visits skip it. Before its views exist, initHeader loads instead.
			if (headerInited) {
				refreshFirstPage();
			}
		} else {
			visibleToUser = false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated once; later calls reuse the view, so the list and header stay configured.
		if (rootView == null) {
			Log.e("alex", "onCreateView");// 该方法会多次调用
			rootView = inflater.inflate(R.layout.fragment_hot_new, null);
		}
		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生"rootView"已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	void initHeader() {
		if (!headerInited) {// 设置一次
			headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_headview_shuoshuo,
					null);
			promotionLayout = (LinearLayout) headerView.findViewById(R.id.headview_shuoshuo);
			promotionImage = (ImageView) headerView.findViewById(R.id.promotionImage);
			promotionTitle = (TextView) headerView.findViewById(R.id.promotionTitleText);
			promotionDesc = (TextView) headerView.findViewById(R.id.promotionDescText);
			// The header is added with isSelectable false, so tapping it fires no item click.
			listView.addHeaderView(headerView, null, false);
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(true);
			listView.setHeaderDividersEnabled(false);
			listView.setFooterDividersEnabled(false);
			listView.setAutoLoadEnable(true);
			listView.setXListViewListener(this);
			listView.setRefreshTime(getTime());
			listView.setAdapter(adapter);

			// 获取定位
			if (!location.hasCachedLocation()) {
				location.startLocation();
			}
			// Taken right after startLocation; each page request reads it again.
			coordinates = location.getLongitude() + "," + location.getLatitude();

			// Set before the visibility check, so a later setUserVisibleHint call loads directly.
			headerInited = true;
			if (visibleToUser) {
				refreshFirstPage();
			}
		}

		// Installed on every call, outside the once-only block; a tap opens the promotion list
		// only after promotions have arrived.
		promotionLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (promotions.size() > 0) {
					PromotionSpecialListActivity_.buildIntent(getActivity()).setPromotionType(2).setPromotionList(promotions).start();
					slideInFromRight();

				}

			}
		});
	}

	private void requestPromotions() {
		WebServiceUtil instance = WebServiceUtil.getInstance();
		// The fragment is the callback, so the reply comes back to onResult; the host must be a
		// PodinnActivity for the cast to succeed.
		PromotionsRequest request = new PromotionsRequest((PodinnActivity) getActivity(), "8", this);
		instance.setRequest(request);
		instance.execute((Void) null);
	}

	private void refreshFirstPage() {
		// listLoaded is set as soon as the request is sent, so a second call before the reply
		// sends nothing.
		if (!listLoaded) {
			showProgressDialog();
			pageIndex = 1;
			contentType = "1";
			snsContents.clear();
			adapter.notifyDataSetChanged();
			requestSnsList();
			listLoaded = true;
		}
	}


	private void requestSnsList() {
		// Read again for each page, so a location obtained after initHeader is used.
		coordinates = location.getLongitude() + "," + location.getLatitude();
		WebServiceUtil instance = WebServiceUtil.getInstance();
		AppSnsSearchRequest request = new AppSnsSearchRequest((PodinnActivity) getActivity(),
				String.valueOf(pageIndex), contentType, coordinates, memId, this);
		instance.setRequest(request);
		instance.execute((Void) null);
	}

	@Override
	public void onResult(Object result) {
		super.onResult(result);
		// Runs for feed and promotion replies alike, so the dialog and spinners stop and the
		// header follows the held promotions in either case.
		dismissProgressDialog();
		if (promotions.size() > 0) {
			promotionLayout.setVisibility(View.VISIBLE);
		} else {
			promotionLayout.setVisibility(View.GONE);
		}

		stopRefreshing();

		if (result instanceof AppSnsSearchParser) {

			// Each feed reply that arrives while no promotions are held asks for them again.
			if (promotions.size() <= 0) {
				requestPromotions();
			}

			AppSnsSearchParser parser = (AppSnsSearchParser) result;
			if (parser.getSnsContents() != null) {
				// Appends, so anything that starts over must clear snsContents first, as
				// refreshFirstPage and onRefresh do.
				snsContents.addAll(parser.getSnsContents());
			}

			if (snsContents != null && snsContents.size() > 0) {
				noDataView.setVisibility(View.INVISIBLE);
				adapter.setData(snsContents);

				// 已经加载全部
				snsContentsCount = parser.getSnsContentsCounts();
				// With 40 posts, page 3 is the last. On page 1 this means a short list and no
				// toast.
				if (pageIndex * 15 >= snsContentsCount) {// 加载完最后一页
					if (pageIndex == 1) {// 未满一页
						listView.setPullLoadEnable(false);
					} else {// 加载全部
						listView.setPullLoadEnable(false);
						Toast.makeText(getActivity(), R.string.cue_end, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				// Shown only when no post has been loaded at all, since snsContents keeps earlier
				// pages.
				noDataView.setNoDataImage(R.drawable.icon_happy);
				noDataView.setVisibility(View.VISIBLE);
				noDataView.setNoDataText("赶紧发个动态来抢占头条吧~!");
			}

		} else if (result instanceof PromotionsParser) {
			ArrayList<PromotionBean> list = new ArrayList<PromotionBean>();
			list = ((PromotionsParser) result).getPromotionlist();
			// The parser's list replaces the held promotions and must not be null, since addAll
			// reads it.
			promotions.clear();
			promotions.addAll(list);

			if (promotions.size() > 0) {
				promotionLayout.setVisibility(View.VISIBLE);
				promotionTitle.setText("阿布说说");
				promotionImage.setImageResource(R.drawable.icon_activity_talk2);
				promotionDesc.setText(promotions.get(0).getCL_DESC());
			} else {
				promotionLayout.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate, so no events arrive after the fragment is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}

	void openSnsDetail(SnsContentBean snsContentBean) {
		AppSnsDetailActivity_.intentBuilder(this).snsContent(snsContentBean).start();
		slideInFromRight();
	}

	@Override
	public void onLoadMore() {
		// With 40 posts, pages 2 and 3 are requested (15 and 30 are below 40); on page 3, 45 is
		// not below 40, so only the spinner stops.
		if (pageIndex * 15 < snsContentsCount) {
			pageIndex++;
			requestSnsList();
		} else {
			stopRefreshing();
		}
	}

	@Override
	public void onRefresh() {
		// Keeps contentType and listLoaded; the promotion header stays hidden until onResult finds
		// promotions held.
		promotionLayout.setVisibility(View.GONE);
		snsContents.clear();
		pageIndex = 1;
		listView.setPullLoadEnable(true);
		requestSnsList();
	}

	private void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// 获取下拉刷新时间为当前系统时间
		listView.setRefreshTime(getTime());
	}

	private String getTime() {
		// Gives month-day hour:minute in 24-hour form, shown as the last refresh time.
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
	}

}
