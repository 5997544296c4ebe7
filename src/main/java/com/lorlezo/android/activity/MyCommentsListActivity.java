/*
 * setup attaches two adapters and calls loadComments, which sends two requests: stays waiting for
 * a review, and the first page of the member's own reviews. onDataResult tells the two results
 * apart by parser type and fills the matching list. The activity is on the event bus from onCreate
 * to onDestroy, so a CommentSuccessEvent reloads both lists. Tapping a stay opens the review
 * screen with that stay's order details.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.HotelCommentListAdapter;
import com.lorlezo.android.adapter.MyCommentsListAdapter;
import com.lorlezo.android.beans.HotelCommentBean;
import com.lorlezo.android.otto.CommentSuccessEvent;
import com.lorlezo.android.parsers.EvalationInformationParser;
import com.lorlezo.android.parsers.LoadHotelCommentListParser;
import com.lorlezo.android.request.EvalationInformationRequest;
import com.lorlezo.android.request.LoadHotelCommentListRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The member's stays waiting for a review, then the member's own reviews. A stay opens the review
 * screen.
 */
public class MyCommentsListActivity extends PodinnActivity {

	/**
	 * Replaced by each result's list rather than appended to.
	 */
	private ArrayList<HotelCommentBean> comments = new ArrayList<HotelCommentBean>();

	ListView commentsList;

	HeadView headView;

	NoDataView noDataView;

	MyCommentsListAdapter adapter;

	ListView myCommentsList;

	HotelCommentListAdapter myCommentsAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here lets onEventMainThread run on the main thread whenever a review is
		// posted.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any Throwable from unregister is caught, so onDestroy still completes.
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}
	}

	/**
	 * A reviewed stay leaves the server's list, so the list is loaded again.
	 */
	public void onEventMainThread(CommentSuccessEvent event) {
		loadComments();
	}

	void setup() {
		headView.setTitle("我的点评");
		commentsList.setAdapter(adapter);
		myCommentsList.setAdapter(myCommentsAdapter);
		loadComments();
	}

	private void loadComments() {
		// One dialog is shown for both requests, and onDataResult dismisses it on each result that
		// arrives.
		showLoadingDialog();
		WebServiceUtil service = WebServiceUtil.getInstance();
		service.setRequest(new LoadHotelCommentListRequest(this));
		service.execute((Void) null);
		// the member's own reviews, first page
		service = WebServiceUtil.getInstance();
		service.setRequest(new EvalationInformationRequest(this, "1", "1"));
		service.execute((Void) null);
	}

	@Override
	public void onDataResult(Object result) {
		super.onDataResult(result);
		dismissLoadingDialog();
		// Results are matched by parser type. Any other result only dismisses the dialog.
		if (result instanceof LoadHotelCommentListParser) {
			LoadHotelCommentListParser prarser = (LoadHotelCommentListParser) result;
			comments = prarser.getComments();
			// A non-empty list shows commentsList and hides noDataView. An empty one does the
			// reverse and sets the no-data text and image.
			if (!comments.isEmpty()) {
				ViewUtils.setGone(commentsList, false);
				ViewUtils.setGone(noDataView, true);
				adapter.setData(comments);
			} else {
				ViewUtils.setGone(commentsList, true);
				ViewUtils.setGone(noDataView, false);
				noDataView.setNoDataText("您暂时没有待点评的订单哦～！");
				noDataView.setNoDataImage(R.drawable.icon_embarrassed);
			}
		} else if (result instanceof EvalationInformationParser) {
			myCommentsAdapter.setCommentList(((EvalationInformationParser) result).getHotelCommentlist());
		}
	}

	/**
	 * Receives the tapped stay. Its order id, hotel id and name, room type and check-in date are
	 * passed to the review screen.
	 */
	void commentsList(HotelCommentBean bean) {
		CommentHotelActivity_.newIntentBuilder(this)
				.setOrderID(bean.getMIH_ORDER_ID())
				.setHotelID(bean.getMIH_HOTEL_ID())
				.setHotelName(bean.getMIH_HOTEL_NAME())
				.setRoomTypeName(bean.getMIH_ROOM_TYPE_NAME())
				.setCheckInTime(bean.getMIH_IN_DATE())
				.start();
	}
}
