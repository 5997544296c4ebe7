/*
 * Lists, page by page, the entries for member smPmId and lets each entry be followed or
 * unfollowed. The list is titled as a follow list, or as a follower list with list type 1 when
 * focused is set. List loads and follow changes both go through the shared WebServiceUtil with
 * this fragment as callback, and onResult tells the replies apart by parser type. A follow request
 * stores the tapped bean in selectedFocus and its direction in unfocusing, which onResult reads to
 * show a toast, post a success event and update that row's status. CreateSnsSuccessEvent empties
 * focusList and reloads from page 1 once initFragment has done its single first load.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.PeopleSns2Activity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.adapter.AppMemberGetMyFocusListAdapter;
import com.lorlezo.android.beans.SnsMemberFocusBean;
import com.lorlezo.android.otto.AppMemberFocusDoSuccessEvent;
import com.lorlezo.android.otto.AppMemberFocusUnDoSuccessEvent;
import com.lorlezo.android.otto.CreateSnsSuccessEvent;
import com.lorlezo.android.otto.FocusListDoFocusEvent;
import com.lorlezo.android.otto.FocusListUnDoFocusEvent;
import com.lorlezo.android.parsers.AppMemberFocusDoParser;
import com.lorlezo.android.parsers.AppMemberGetMyFocusListParser;
import com.lorlezo.android.request.AppMemberFocusDoRequest;
import com.lorlezo.android.request.AppMemberGetMyFocusListRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.views.LoadMoreListView.OnLoadMoreListener;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AppMemberGetMyFocusListFragment extends BaseFragment {
	LoadMoreListView focusListView;
	RadioGroup tabGroup;
	NoDataView noDataView;
	HeadView headView;
	AppMemberGetMyFocusListAdapter adapter;
	/**
	 * Member id sent as a string with every list request; filled from the SM_PM_ID argument.
	 */
	int smPmId;
	/**
	 * Selects list type 1 and makes follow requests, row matching and profile links use MF_ID
	 * instead of MF_FOCUS_ID.
	 */
	boolean focused;
	/**
	 * 1-based page of the latest list request; onLoadMore increments it and CreateSnsSuccessEvent
	 * resets it to 1.
	 */
	int page = 1;
	/**
	 * Set after initFragment's first load, so a recreated view does not reload; it also gates the
	 * reload in the CreateSnsSuccessEvent handler.
	 */
	private boolean dataLoaded;
	private String listType = "0";
	private View rootView;
	/**
	 * Direction of the pending follow request, read by onResult to choose the toast and whether
	 * the row's status becomes 1 or 0.
	 */
	private boolean unfocusing;
	/**
	 * Accumulates every loaded page; the same list object is handed to the adapter each time it
	 * changes.
	 */
	private ArrayList<SnsMemberFocusBean> focusList = new ArrayList<SnsMemberFocusBean>();

	/**
	 * Resets paging state and, once the list has been set up, reloads it from page 1 with an empty list.
	 */
	public void onEventMainThread(CreateSnsSuccessEvent event) {
		Log.e("dev", "CreateSnsSuccessEvent");
		page = 1;
		focusList.clear();
		if (dataLoaded) {
			adapter.setFocusList(focusList);
			loadFocusList();
		}
	}

	/**
	 * selectedFocus is set before the request because onResult looks it up again when the reply
	 * arrives; a second tap before then replaces it.
	 */
	public void onEventMainThread(FocusListDoFocusEvent event) {
		Log.e("dev", "FocusListDoFocusEvent");
		selectedFocus = event.getSnsMemberFocusBean();
		requestFocusChange(false);
	};

	public void onEventMainThread(FocusListUnDoFocusEvent event) {
		Log.e("dev", "FocusListUnDoFocusEvent");
		selectedFocus = event.getSnsMemberFocusBean();
		requestFocusChange(true);
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so events still arrive while the view is
		// detached between onDestroyView and onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics page start here is paired with the end call in onPause under the same page
		// name.
		MobclickAgent.onPageStart("AppMemberGetMyFocusListFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AppMemberGetMyFocusListFragment");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any failure while unregistering is swallowed so destruction continues.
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
	 * Called on every view binding, but only the first call wires the adapter, sets the title and
	 * loads page 1.
	 */
	void initFragment() {
		Log.e("dev", "AppMemberGetMyFocusListFragment");
		if (!dataLoaded) {
			headView.showTelOnly();
			focusListView.setAdapter(adapter);

			headView.setTitle("关注列表");
			// The layout is shared with the post feed, whose tab row is hidden here.
			ViewUtils.setGone(tabGroup, true);

			if (focused) {
				listType = "1";
				headView.setTitle("追随者列表");
			}

			loadFocusList();
			// Set as soon as the first request is sent, not when its reply arrives.
			dataLoaded = true;
		}
	}

	private void loadFocusList() {
		showProgressDialog();
		WebServiceUtil web = WebServiceUtil.getInstance();
		// Page, list type and member id all go as strings; onResult handles the reply.
		web.setRequest(new AppMemberGetMyFocusListRequest(
				(PodinnActivity) getActivity(), String.valueOf(page), listType,
				smPmId + "", this));
		web.execute((Void) null);
	}

	private SnsMemberFocusBean selectedFocus;

	private void requestFocusChange(final boolean unfocus) {
		unfocusing = unfocus;
		showProgressDialog();
		WebServiceUtil web = WebServiceUtil.getInstance();
		// -1 unfollows and 1 follows; the id uses the same MF_ID or MF_FOCUS_ID choice as onResult
		// and openPeople.
		String type = unfocus ? "-1" : "1";
		web.setRequest(new AppMemberFocusDoRequest(
				(PodinnActivity) getActivity(), (focused ? selectedFocus
						.getMF_ID() : selectedFocus.getMF_FOCUS_ID()) + "",
				type, this));
		web.execute((Void) null);
	}

	@Override
	public void onResult(Object object) {
		super.onResult(object);
		// Both reply kinds close the progress dialog shown when the request started.
		dismissProgressDialog();
		if (object instanceof AppMemberGetMyFocusListParser) {
			AppMemberGetMyFocusListParser parser = (AppMemberGetMyFocusListParser) object;

			if (parser.getSnsMemberFocuses() != null) {
				// Pages are appended, so page 2 extends page 1; a null page adds nothing.
				focusList.addAll(parser.getSnsMemberFocuses());
			}

			// The no-data view appears only while no page so far has returned any entry.
			if (focusList != null && focusList.size() > 0) {
				noDataView.setVisibility(View.INVISIBLE);
				adapter.setFocusList(focusList);
				final int totalPage = parser.getSnsMemberFocusesCounts();

				focusListView
						.setOnLoadMoreListener(new OnLoadMoreListener() {
							@Override
							public void onLoadMore() {
								page++;
								loadFocusList();
							}
						});
				focusListView.onLoadMoreComplete();

				// Stop loading more once the last page of ten items is reached
				if (page > totalPage / 10) {						
						// With a count of 25, 25/10 is 2, so pages 1 and 2 keep the listener and
						// page 3 removes it and shows the end toast; with 9, 9/10 is 0 and page 1
						// removes it quietly.
						if (page == 1) {
							focusListView.setOnLoadMoreListener(null);
						} else {
							Toast.makeText(
									getActivity(), R.string.cue_end,
									Toast.LENGTH_SHORT).show();
							focusListView.setOnLoadMoreListener(null);
					}
				}
			} else {
				noDataView.setVisibility(View.VISIBLE);
				noDataView.setNoDataText("对不起，还没有关注人哦～!");
				noDataView.setNoDataImage(R.drawable.icon_embarrassed);
			}
		} else if (object instanceof AppMemberFocusDoParser) {
			AppMemberFocusDoParser apmemfd = (AppMemberFocusDoParser) object;
			dismissProgressDialog();
			if (!unfocusing) {
				// Success is recognised only when the parser's string form equals OK.
				if ("OK".equals(apmemfd.toString())) {
					Toaster.showShort(getActivity(), "关注成功");
					EventBus.getDefault().post(new AppMemberFocusDoSuccessEvent());

					// The first item with the member's id, picked as requestFocusChange picks it, is
					// marked 1 after a follow. An unfollow sets 0 below.
					for (SnsMemberFocusBean focus : focusList) {
						if (focused ? focus.getMF_ID() == selectedFocus.getMF_ID()
								: focus.getMF_FOCUS_ID() == selectedFocus.getMF_FOCUS_ID()) {
							focus.setStatus(1);
							adapter.setFocusList(focusList);
							break;
						}
					}
				} else {
					Toaster.showShort(getActivity(), "关注失败");
				}
			} else {
				if ("OK".equals(apmemfd.toString())) {
					Toaster.showShort(getActivity(), "取消关注成功");
					EventBus.getDefault().post(
							new AppMemberFocusUnDoSuccessEvent());

					for (SnsMemberFocusBean focus : focusList) {
						if (focused ? focus.getMF_ID() == selectedFocus.getMF_ID()
								: focus.getMF_FOCUS_ID() == selectedFocus.getMF_FOCUS_ID()) {
							focus.setStatus(0);
							adapter.setFocusList(focusList);
							break;
						}
					}
				} else {
					Toaster.showShort(getActivity(), "取消关注失败");
				}
			}
		}
	}

	/**
	 * Opens the member's page, choosing MF_ID or MF_FOCUS_ID in the same way as
	 * requestFocusChange.
	 */
	void openPeople(SnsMemberFocusBean focus) {
		if (focused) {
			PeopleSns2Activity_.createIntentBuilder(this)
					.withMemId(focus.getMF_ID() + "").withMyFriendSns(true).start();
			slideInFromRight();
		} else {
			PeopleSns2Activity_.createIntentBuilder(this)
					.withMemId(focus.getMF_FOCUS_ID() + "").withMyFriendSns(true)
					.start();
			slideInFromRight();
		}
	}
}
