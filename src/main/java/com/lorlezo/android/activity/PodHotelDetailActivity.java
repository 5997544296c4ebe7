/*
 * Hotel detail screen. initView shows the stay dates and fires the detail request, the tag request
 * and, for a logged-in user, the favourite request through WebServiceUtil; onDataResult tells the
 * replies apart by parser type. The first detail reply fills the header texts, builds the three
 * tab fragments and posts UpdateHotelDetailBeanEvent. The tag request is reused with data type "2"
 * to fetch the photos once the tags arrive. orderBean is shared with the tab fragments through the
 * getters, and date changes from timeTools come back through onTimeSelected.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.beans.HotelDetailBean;
import com.lorlezo.android.beans.HotelTagsCustomLinkBean;
import com.lorlezo.android.fragment.HotelDetailCommentsFragment_;
import com.lorlezo.android.fragment.HotelDetailHourOrderFragment_;
import com.lorlezo.android.fragment.HotelDetailInfoFragment_;
import com.lorlezo.android.fragment.HotelDetailNightOrderFragment_;
import com.lorlezo.android.fragment.HotelDetailOrderFragment_;
import com.lorlezo.android.otto.UpdateHotelDetailBeanEvent;
import com.lorlezo.android.otto.UpdateTimeEvent;
import com.lorlezo.android.otto.UpdteMyCollectionEvent;
import com.lorlezo.android.parsers.AddMyCommonHotelParser;
import com.lorlezo.android.parsers.DeleteMyCommonHotelParser;
import com.lorlezo.android.parsers.HotelDetailParser;
import com.lorlezo.android.parsers.LoadHotelDetailIsFavoriteParser;
import com.lorlezo.android.parsers.LoadHotelTagParser;
import com.lorlezo.android.request.AddMyCommonHotelRequest;
import com.lorlezo.android.request.DeleteMyCommonHotelRequest;
import com.lorlezo.android.request.HotelDetailRequest;
import com.lorlezo.android.request.LoadHotelDetailIsFavoriteRequest;
import com.lorlezo.android.request.LoadHotelTagRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.tools.TimeToolsNew;
import com.lorlezo.android.tools.TimeToolsNew$TimeToolNotify;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.Request;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 酒店详情: the hotel's name, address, tags, photos, stay dates and favourite flag, over three tabs
 * (booking, hotel information, reviews). The booking tab is the hour-room, night-room or full-day
 * list as the extras say. The tab fragments read the hotel id, the order bean and the detail from
 * here.
 */
public class PodHotelDetailActivity extends PodinnActivity implements TimeToolsNew$TimeToolNotify {

	HeadView headView;
	View timeDividerImage;
	ImageView collectionImage;
	TextView hotelNameText;
	TextView hotelAddressText;
	TextView checkinTimeText;
	TextView checkinWeekText;
	TextView checkoutTimeText;
	TextView checkoutWeekText;
	View activityLayout;
	TextView activityInfoText;

	LoginStateNew loginState;
	MyLocationNew myLocation;
	TimeToolsNew timeTools;

	String hotelId;
	boolean isHour;
	boolean isNight;

	private HotelDetailBean detailBean;
	/**
	 * Created up front so the getter never returns null; initView sets the hotel id and the detail
	 * reply sets the name.
	 */
	private ConfirOrderBean orderBean = new ConfirOrderBean();
	private boolean isFavorite;
	/**
	 * Null until the first detail reply; onDataResult checks it so the tabs are built only once.
	 */
	private Fragment[] tabFragments;
	private LoadHotelTagRequest tagRequest;
	/**
	 * False until the first LoadHotelTag reply; it decides whether the next reply is read as tags
	 * or as photos.
	 */
	private boolean tagsShown;
	/**
	 * Kept as a field so the photo click listener reads the array that showPhotos built.
	 */
	private String[] photoUrls;

	public String getHotelID() {
		return hotelId;
	}

	public ConfirOrderBean getOrderBean() {
		return orderBean;
	}

	/**
	 * Null until the detail has loaded.
	 */
	public HotelDetailBean getDetailBean() {
		return detailBean;
	}

	public String getHotelPhone() {
		// Returns null before the detail loads, which callHotel treats the same as having no
		// number.
		return detailBean == null ? null : detailBean.getPH_TEL();
	}

	void initView() {
		headView.setTitle("酒店详情");
		headView.hideSurroundingView();
		// hotelId must already be set when initView runs, since the order bean and all three
		// requests use it.
		orderBean.setHotelID(hotelId);
		// Registers this activity so that onTimeSelected is called after the date dialog closes.
		timeTools.setTimeToolNotify(this);
		showStayDates();
		loadDetail();
		// The request object is kept so the photo call can reuse it after its data type is
		// changed.
		tagRequest = new LoadHotelTagRequest(hotelId, "1", this);
		execute(tagRequest);
		// For a guest user no favourite request is sent and isFavorite stays false.
		if (loginState.isLoggedIn()) {
			execute(new LoadHotelDetailIsFavoriteRequest(hotelId, this));
		}
	}

	private void execute(Request request) {
		// Every request goes through the same WebServiceUtil instance, and its reply comes back to
		// onDataResult.
		WebServiceUtil webService = WebServiceUtil.getInstance();
		webService.setRequest(request);
		webService.execute((Void) null);
	}

	private void loadDetail() {
		showLoadingDialog();
		execute(new HotelDetailRequest(this, hotelId));
	}

	/**
	 * An hour room is booked for the check-in day only, so the leave date is hidden.
	 */
	private void showStayDates() {
		checkinTimeText.setText(PodinnDefault.getInDayAndMonth2());
		checkinWeekText.setText(PodinnDefault.getInWeek());
		checkoutTimeText.setText(PodinnDefault.getLeaveDayAndMonth2());
		checkoutWeekText.setText(PodinnDefault.getLeaveWeek());
		// Passing isHour as true hides the leave-date views; passing false shows them.
		ViewUtils.setGone(timeDividerImage, isHour);
		ViewUtils.setGone(checkoutTimeText, isHour);
		ViewUtils.setGone(checkoutWeekText, isHour);
	}

	/**
	 * All three tab fragments are added at once (the unselected ones hidden) when the detail has
	 * arrived, so the booking tab finds the hotel's phone and the reviews tab its review counts, and
	 * each is registered for the detail event before it is posted.
	 */
	private void setupTabs() {
		Fragment orderFragment;
		// isHour takes precedence when both flags are set; when neither is set, the full-day list
		// is used.
		if (isHour) {
			orderFragment = new HotelDetailHourOrderFragment_();
		} else if (isNight) {
			orderFragment = new HotelDetailNightOrderFragment_();
		} else {
			orderFragment = new HotelDetailOrderFragment_();
		}
		tabFragments = new Fragment[] { orderFragment, new HotelDetailInfoFragment_(),
				new HotelDetailCommentsFragment_() };
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Fragments restored into detailContent after a recreation are removed so that only the
		// new three remain; getFragments can hold null entries, hence the null check.
		for (Fragment restored : getSupportFragmentManager().getFragments()) {
			if (restored != null && restored.getId() == R.id.detailContent) {
				transaction.remove(restored);
			}
		}
		for (Fragment fragment : tabFragments) {
			transaction.add(R.id.detailContent, fragment);
		}
		transaction.commit();
		// Tab 0, the booking list, is shown first; the other two are added but hidden.
		showTab(0);
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.detailTabs);
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.infoTab) {
					showTab(1);
				} else if (checkedId == R.id.commentsTab) {
					showTab(2);
				} else {
					showTab(0);
				}
			}
		});
	}

	private void showTab(int index) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Only the fragment at the given index is shown; for example, showTab(2) hides tabs 0 and
		// 1 and shows the reviews.
		for (int i = 0; i < tabFragments.length; i++) {
			if (i == index) {
				transaction.show(tabFragments[i]);
			} else {
				transaction.hide(tabFragments[i]);
			}
		}
		transaction.commit();
	}

	@Override
	public void onDataResult(Object result) {
		// Every reply closes the loading dialog, including replies to requests that never opened
		// it.
		dismissLoadingDialog();
		if (result instanceof HotelDetailParser) {
			detailBean = ((HotelDetailParser) result).getDetailBean();
			// A detail reply without a bean leaves the screen and the tabs as they were.
			if (detailBean == null) {
				return;
			}
			orderBean.setHotelName(detailBean.getPH_NAME());
			hotelNameText.setText(detailBean.getPH_NAME());
			hotelAddressText.setText(detailBean.getPH_ADDRESS());
			activityInfoText.setText(detailBean.getPH_TIP());
			// The activity row is hidden when PH_TIP is null or empty.
			ViewUtils.setGone(activityLayout, TextUtils.isEmpty(detailBean.getPH_TIP()));
			if (tabFragments == null) {
				setupTabs();
				// Running the pending transaction now attaches the new fragments before the event
				// below is posted.
				getSupportFragmentManager().executePendingTransactions();
			}
			EventBus.getDefault().post(new UpdateHotelDetailBeanEvent(detailBean));
		} else if (result instanceof LoadHotelTagParser) {
			// LoadHotelTag answers the tags for data type "1" and the photos for "2", asked once the
			// tags are in.
			ArrayList<HotelTagsCustomLinkBean> items = ((LoadHotelTagParser) result).getInfoList();
			// The first reply is taken as tags and triggers the photo request; every later reply
			// is taken as photos.
			if (tagsShown) {
				showPhotos(items);
			} else {
				tagsShown = true;
				showTags(items);
				tagRequest.setDataType("2");
				execute(tagRequest);
			}
		} else if (result instanceof LoadHotelDetailIsFavoriteParser) {
			// The parser's text "1" means the hotel is a favourite; any other text means it is
			// not.
			isFavorite = "1".equals(result.toString());
			collectionImage.setSelected(isFavorite);
		} else if (result instanceof AddMyCommonHotelParser
				|| result instanceof DeleteMyCommonHotelParser) {
			if ("OK".equalsIgnoreCase(result.toString())) {
				// One branch handles both add and delete, so the new state comes from which parser
				// replied: OK from AddMyCommonHotelParser sets it, OK from
				// DeleteMyCommonHotelParser clears it.
				isFavorite = result instanceof AddMyCommonHotelParser;
				collectionImage.setSelected(isFavorite);
				Toast.makeText(this, isFavorite ? "收藏成功" : "已取消收藏", Toast.LENGTH_SHORT).show();
				// Tells EventBus subscribers that the favourites have changed.
				EventBus.getDefault().post(new UpdteMyCollectionEvent());
			} else {
				Toast.makeText(this, result.toString(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void showTags(ArrayList<HotelTagsCustomLinkBean> tags) {
		LinearLayout tagLayout = (LinearLayout) findViewById(R.id.hotelTags);
		// Each tag adds a TextView with 16 pixels of right padding to the row.
		for (HotelTagsCustomLinkBean tag : tags) {
			TextView tagText = new TextView(this);
			tagText.setText(tag.getTitle());
			tagText.setPadding(0, 0, 16, 0);
			tagLayout.addView(tagText);
		}
		// The tag row is hidden when the list is empty.
		ViewUtils.setGone(tagLayout, tags.isEmpty());
	}

	/**
	 * The first photo shows on the screen; a tap opens them all.
	 */
	private void showPhotos(ArrayList<HotelTagsCustomLinkBean> photos) {
		ImageView photoImage = (ImageView) findViewById(R.id.hotelPhoto);
		// The URLs are copied in reply order, so the first one becomes the photo shown on screen.
		photoUrls = new String[photos.size()];
		for (int i = 0; i < photoUrls.length; i++) {
			photoUrls[i] = photos.get(i).getImagePath();
		}
		// With no photos, the image is hidden and no click listener is attached.
		ViewUtils.setGone(photoImage, photoUrls.length == 0);
		if (photoUrls.length > 0) {
			Picasso.with(this).load(photoUrls[0]).into(photoImage);
			photoImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ImageGarellyActivity_.intentBuilder(PodHotelDetailActivity.this).imageUrls(photoUrls).start();
				}
			});
		}
	}

	void toggleCollection() {
		// A guest user is sent to the login screen instead, and no request is sent.
		if (!loginState.isLoggedIn()) {
			PodHotelLogInActivity_.newIntentBuilder(this).start();
			return;
		}
		showLoadingDialog();
		// isFavorite decides between delete and add; the outcome arrives in onDataResult.
		if (isFavorite) {
			execute(new DeleteMyCommonHotelRequest(hotelId, this));
		} else {
			execute(new AddMyCommonHotelRequest(hotelId, this));
		}
	}

	void selectTime() {
		timeTools.showDialog();
	}

	@Override
	public void onTimeSelected() {
		showStayDates();
		// Posts UpdateTimeEvent so that subscribers can react to the new stay dates.
		EventBus.getDefault().post(new UpdateTimeEvent());
	}

	void showSurrounding() {
		// Does nothing until the detail has loaded.
		if (detailBean != null) {
			PodHotelDetailAroundActivity_.buildIntent(this).setMapInfo(detailBean.getPD_BAIDU_MAP()).start();
		}
	}

	/**
	 * Opens the route from the current location to the hotel.
	 */
	void showAddress() {
		if (detailBean != null) {
			// The start is built as "longitude,latitude" from myLocation; the end is the hotel's
			// PD_BAIDU_MAP string.
			PodHotelMapRoutePlanActivity_.intentBuilder_(this)
					.withStartLocation(myLocation.getLongitude() + "," + myLocation.getLatitude())
					.withEndLocation(detailBean.getPD_BAIDU_MAP()).start();
		}
	}

	void callHotel() {
		final String tel = getHotelPhone();
		// No dialog appears when the detail has not loaded or has no phone number.
		if (TextUtils.isEmpty(tel)) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage("\n您确认拨打 " + tel + " 吗?\n");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// ACTION_CALL dials the number directly once the user confirms.
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
			}
		});
		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pod_hotel_detail_layout);
	}
}
