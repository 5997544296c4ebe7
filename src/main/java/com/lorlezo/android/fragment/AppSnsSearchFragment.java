/*
 * Shows a paged feed of posts whose kind is the contentType code. In tab mode the publish, hot and
 * nearby tabs use 5, 1 and 2; with fixedTab set the header and tabs are hidden and the type stays
 * 3 for isMine, 4 for isUserProfile, or 0. Every load sends the page, the type, the locator's
 * coordinates and userId through the shared WebServiceUtil, and onResult appends the returned page
 * to contentList and adjusts paging. Tab changes, post creation and support or reply events reset
 * or patch contentList in place and push it to the adapter.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.AppSnsDetailActivity_;
import com.lorlezo.android.activity.CreateSnsActivity_;
import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.adapter.AppSnsSearchAdapter;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.otto.CreateSnsSuccessEvent;
import com.lorlezo.android.otto.SnsAddReplaySuccessEvent;
import com.lorlezo.android.otto.SnsSupportSuccessEvent;
import com.lorlezo.android.parsers.AppSnsSearchParser;
import com.lorlezo.android.request.AppSnsSearchRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.LoadMoreListView.OnLoadMoreListener;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AppSnsSearchFragment extends BaseFragment {
	MyLocationNew locator;
	LoginStateNew loginState;

	LoadMoreListView contentListView;
	RadioGroup tabGroup;
	RadioButton publishRadio;
	RadioButton hotRadio;
	RadioButton nearbyRadio;
	NoDataView noDataView;
	HeadView headView;
	AppSnsSearchAdapter adapter;
	TextView titleView;
	TextView subtitleView;
	ProgressBar progressBar;
	/**
	 * When set, the type chosen in initFragment is kept and the header and tab row are hidden.
	 */
	boolean fixedTab;

	String userId;

	boolean isMine;

	boolean isUserProfile;

	/**
	 * 1-based page of the latest request; every tab switch and post creation resets it to 1.
	 */
	int page = 1;
	private boolean dataLoaded;
	private String location;
	/**
	 * Type code sent with each load and used to pick the empty-list message.
	 */
	private String contentType = "0";
	private ArrayList<SnsContentBean> contentList = new ArrayList<SnsContentBean>();
	private View rootView;
	/**
	 * Last hot or nearby tab id. The publish tab never records itself here, so it is the tab to
	 * fall back to when publish is picked while logged out.
	 */
	int lastCheckedId;

	public void onEventMainThread(CreateSnsSuccessEvent event) {
		Log.e("dev", "CreateSnsSuccessEvent");
		contentType = event.getType();
		// If data is loaded, tabs are in use and publish was not checked, checking it fires the
		// tab listener, so returning avoids a second request. Otherwise no change event fires, and
		// the reload below runs instead.
		if (contentType != null && contentType.equals("5")) {
			boolean listenerLoads = dataLoaded && !fixedTab && !publishRadio.isChecked();
			publishRadio.setChecked(true);
			if (listenerLoads)
				return;
		}
		page = 1;
		contentList.clear();
		loadContents();
	};

	public void onEventMainThread(SnsSupportSuccessEvent event) {
		Log.e("dev", "SnsSupportSuccessEvent");
		// Patches the support count of the first post with the same SC_ID; posts not loaded are
		// left alone.
		for (SnsContentBean content : contentList) {
			if (content.getSC_ID() == event.getSnsContentBean().getSC_ID()) {
				content.setSC_S_COUNT(event.getSnsContentBean().getSC_S_COUNT());
				adapter.setData(contentList);
				break;
			}
		}
	};

	public void onEventMainThread(SnsAddReplaySuccessEvent event) {
		Log.e("dev", "SnsAddReplaySuccessEvent");
		// Patches the reply count the same way, on the first post with a matching SC_ID.
		for (SnsContentBean content : contentList) {
			if (content.getSC_ID() == event.getSnsContentBean().getSC_ID()) {
				content.setSC_R_COUNT(event.getSnsContentBean().getSC_R_COUNT());
				adapter.setData(contentList);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable t) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is kept and reused, so detach it from its old parent
		if (rootView == null) {
			Log.e("dev", "onCreateView");
			rootView = inflater.inflate(R.layout.fragment_app_sns_search, null);
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Opens login when logged out. Otherwise it opens the create screen, mapping hot (1) and
	 * publish (5) to 5. The field itself is overwritten, so later loads also ask for 5 until a tab
	 * selection or CreateSnsSuccessEvent sets it again.
	 */
	void publish() {
		if (!loginState.isLoggedIn()) {
			PodHotelLogInActivity_.newIntentBuilder(this).start();
			slideInFromRight();
		} else {
			if (contentType.equals("1") || contentType.equals("5"))
				contentType = "5";

			CreateSnsActivity_.intentBuilder(getActivity())
					.type(contentType).start();
			slideInFromRight();
		}
	}

	private void selectPublishTab() {
		// Checking an already checked button fires no change, so calling this from the tab
		// listener does not re-enter it. Before the listener is attached it fires nothing either.
		publishRadio.setChecked(true);
		page = 1;
		contentType = "5";
		contentList.clear();
		adapter.notifyDataSetChanged();
		loadContents();
	}

	private void selectHotTab() {
		hotRadio.setChecked(true);
		// Recorded so a logged-out tap on publish can switch back to this tab.
		lastCheckedId = tabGroup.getCheckedRadioButtonId();
		page = 1;
		contentType = "1";
		contentList.clear();
		adapter.notifyDataSetChanged();
		loadContents();
	}

	final void selectNearbyTab() {
		nearbyRadio.setChecked(true);
		lastCheckedId = tabGroup.getCheckedRadioButtonId();
		page = 1;
		contentType = "2";
		contentList.clear();
		adapter.notifyDataSetChanged();
		loadContents();
	}

	final void loadContents() {
		showProgressDialog();
		// Rebuilt on every load, so pages requested after a location fix use the new coordinates.
		location = locator.getLongitude() + "," + locator.getLatitude();
		WebServiceUtil web = WebServiceUtil.getInstance();
		web.setRequest(new AppSnsSearchRequest((PodinnActivity) getActivity(),
				String.valueOf(page), contentType, location, userId, this));
		web.execute((Void) null);
	}

	void initFragment() {
		Log.e("dev", "AppSnsSearchFragment");
		if (!dataLoaded) {
			contentListView.setAdapter(adapter);

			// A fix is started only when no cached location exists, so the first load may use
			// whatever values the locator already holds.
			if (!locator.hasCachedLocation())
				locator.startLocation();

			// Built as "longitude,latitude" from whatever the locator holds; rebuilt on each load.
			location = locator.getLongitude() + "," + locator.getLatitude();

			if (isMine) {
				contentType = "3";
			}
			// isUserProfile is checked last, so it wins when both flags are set; in tab mode both
			// are replaced by the tab selection.
			if (isUserProfile) {
				contentType = "4";
			}
			if (fixedTab) {

				ViewUtils.setGone(headView, true);
				ViewUtils.setGone(tabGroup, true);
				loadContents();
			} else {

				headView.setTitle("动态圈");
				headView.showNewSns();

				// The first tab is chosen before the listener below is attached, so this selection
				// loads exactly once.
				if (loginState.isLoggedIn()) {
					selectPublishTab();
				}

				else {
					selectHotTab();
				}
				tabGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == publishRadio.getId()) {
							if (!loginState.isLoggedIn()) {

								// Restore the previous tab before asking the user to log in
								if (lastCheckedId == hotRadio.getId()) {
									// Checking hot or nearby re-enters this listener, which
									// reloads that tab from page 1; if neither was recorded,
									// publish stays checked.
									hotRadio.setChecked(true);
								} else if (lastCheckedId == nearbyRadio.getId()) {
									nearbyRadio.setChecked(true);
								}
								PodHotelLogInActivity_.newIntentBuilder(
										getActivity()).start();
								slideInFromRight();
							} else {
								selectPublishTab();
							}
						} else if (checkedId == hotRadio.getId()) {
							selectHotTab();
						} else if (checkedId == nearbyRadio.getId()) {
							selectNearbyTab();
						}
					}
				});
			}
			// Set once the first request is sent, so later view bindings skip all setup.
			dataLoaded = true;
		}
	}

	@Override
	public void onResult(Object object) {
		super.onResult(object);
		dismissProgressDialog();
		if (object instanceof AppSnsSearchParser) {
			AppSnsSearchParser parser = (AppSnsSearchParser) object;
			// Pages are appended, so later pages extend earlier ones; a null page adds nothing.
			if (parser.getSnsContents() != null) {
				contentList.addAll(parser.getSnsContents());
			}

			// Pages hold 15 items: a count of 25 stops paging after page 2 arrives. A count of 9
			// ends it after page 1.
			if (contentList != null && contentList.size() > 0) {
				noDataView.setVisibility(View.INVISIBLE);
				adapter.setData(contentList);
				final int totalPage = parser.getSnsContentsCounts();

				// Re-attached after every page so scrolling keeps requesting the next page until
				// the check below clears it.
				contentListView.setOnLoadMoreListener(new OnLoadMoreListener() {
					@Override
					public void onLoadMore() {
						page++;
						loadContents();
					}
				});

				contentListView.onLoadMoreComplete();
				// Stop loading more once the last page of fifteen items is reached
				if (page * 15 >= totalPage) {
					if (page == 1) {
						contentListView.setOnLoadMoreListener(null);
					}
					else{
					Toast.makeText(getActivity(), R.string.cue_end,
							Toast.LENGTH_SHORT).show();
					contentListView.setOnLoadMoreListener(null);}
				}
			} else {
				// Reached only while no page has returned a post. Type 0 matches no branch, so the
				// text is empty and the image is left as it was.
				String str = "";
				if (contentType.equals("2")) {
					str = "附近静悄悄的,你先发个动态露个脸吧~!";
					noDataView.setNoDataImage(R.drawable.icon_happy);
				} else if (contentType.equals("1")) {
					str = "赶紧发个动态来抢占头条吧~!";
					noDataView.setNoDataImage(R.drawable.icon_happy);
				} else if (contentType.equals("5")) {
					str = "小伙伴们都很低调,没有发表过动态哦,\n赶紧发个动态刷一下存在感吧~!";
					noDataView.setNoDataImage(R.drawable.icon_happy);
				} else if (contentType.equals("3")) {
					str = "你还没有发表过动态,赶紧发个动态刷一下存在感吧~!";
					noDataView.setNoDataImage(R.drawable.icon_happy);
				} else if (contentType.equals("4")) {
					str = "该用户很低调,还未发表过动态~!";
					noDataView.setNoDataImage(R.drawable.icon_embarrassed);
				}

				noDataView.setVisibility(View.VISIBLE);
				noDataView.setNoDataText(str);

			}

		}
	}

	void openDetail(SnsContentBean bean){
		AppSnsDetailActivity_.intentBuilder(this).snsContent(bean)
		.start();
		slideInFromRight();
	}
}
