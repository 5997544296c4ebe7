/*
 * Runs the home screen, where four buttons lead on to booking, orders, the user's own area and a
 * control flow, and an eight-item menu grid sits below them. init() starts push and update checks,
 * registers with EventBus and requests a banner; onDataResult closes the loading dialog for every
 * web result. Each button click only plays a short shake: onAnimationStart swaps the icons to show
 * which button was pressed, and onAnimationEnd performs the navigation. The control button checks
 * the login state and a time-limited scan mark kept in "HostInfo" preferences. When the user is
 * logged in it loads rooms by phone, and roomCallback picks the next screen from the room count.
 */
package com.lorlezo.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.melsator.android.R;

import com.igexin.sdk.PushManager;
import com.lorlezo.android.adapter.ChooseCardListAdapter;
import com.lorlezo.android.adapter.HomeMenuAdapter;
import com.lorlezo.android.beans.BannerBean;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.config.MelsatorFlag;
import com.lorlezo.android.otto.AddFenSuccessEvent;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.parsers.BannerParser;
import com.lorlezo.android.parsers.CardsParser;
import com.lorlezo.android.parsers.UnionFenParser;
import com.lorlezo.android.request.BannerRequest;
import com.lorlezo.android.tools.LoginStateNew;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.umeng.update.UmengUpdateAgent;
import com.melsator.activty.MipcaActivityCapture;
import com.melsator.activty.VoiceActivity;
import com.melsator.bean.RoomBean;
import com.melsator.service.RequestLauncher;
import com.melsator.service.RoomListCallback;
import com.melsator.ui.TipsDialog;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home screen with four shaking entry buttons and an eight-item menu grid.
 * MelsatorHomePageActivity_ assigns the views, adapters and loginState, and it calls init() only
 * after every view has been looked up.
 */
public class MelsatorHomePageActivity extends PodinnActivity {

	TextView destinationEdit, checkInTime, checkOutTime, bookButton,
			weatherDescription, weatherNumber;

	GridView menuGrid, roomGrid;

	ImageView bookMelsatorIcon, myOrdersIcon, weatherImage, myMelsatorIcon;

	ViewFlipper flipper;

	RelativeLayout zontrolLayout;

	HomeMenuAdapter homeMenuAdapter;

	LoginStateNew loginState;

	ChooseCardListAdapter cardListAdapter;

	/**
	 * Read from the "cardsBeans" intent extra; it stays null when the intent has no such key, and
	 * it is handed whole to the card adapter on each selection.
	 */
	ArrayList<CardsBean> cardsBeans;

	/**
	 * Set to true when a button sends the user to the login screen instead of its target; every
	 * UpdateLogInEvent clears it.
	 */
	boolean pendingLogin;
	private boolean eventFlag;

	/**
	 * Both start empty and are only overwritten by selectCard.
	 */
	private String selectedMcNo = "", selectedCardTypeId = "";

	/**
	 * Called on a card list item click; it keeps the chosen card's number and type id and
	 * refreshes the adapter with the full list plus the chosen number.
	 */
	void selectCard(CardsBean cardsBean) {
		selectedMcNo = cardsBean.getMC_NO();
		selectedCardTypeId = cardsBean.getCardTypeID();
		cardListAdapter.setCards(cardsBeans, selectedMcNo);
	}

	/**
	 * Each of the four button handlers only starts the shake; the real action runs in
	 * onAnimationEnd, so navigation waits until the shake has finished.
	 */
	void zontrolButton() {
		animateButton(zontrolLayout);
	}

	void bookMelsatorButton() {
		animateButton(bookMelsatorIcon);
	}

	void myOrdersButton() {
		animateButton(myOrdersIcon);
	}

	void myMelsatorButton() {
		animateButton(myMelsatorIcon);
	}

	void openBrandIntroduce(){
		BrandIntroduceActivity_.createIntentBuilder(this).start();
	}

	/**
	 * Parallel to menuLabels: icon i is shown with label i, both arrays hold eight entries, and a
	 * change to one needs the same change to the other.
	 */
	private int[] menuIcons = { R.drawable.z_home_fullhouse,
			R.drawable.z_home_hoursroom, R.drawable.z_home_supperroom,
			R.drawable.z_home_allbrands, R.drawable.z_home_around,
			R.drawable.z_home_service, R.drawable.z_home_dynamic,
			R.drawable.z_home_activity };

	private String[] menuLabels = { "全 日 房", "钟 点 房", "夜 宵 房", "全部品牌", "酒店周边",
			"上门服务", "动 态 圈", "官方活动" };

	void init() {
		// The layout is the booking tab's too: this page shows its four buttons instead of the search.
		findViewById(R.id.bookingLayout).setVisibility(View.GONE);
		findViewById(R.id.homeButtonsLayout).setVisibility(View.VISIBLE);
		// The push SDK is initialised unless the "JPushOpen" flag in the "open" preferences is
		// false; a missing key counts as true.
		boolean jpOpen = getSharedPreferences("open", Activity.MODE_PRIVATE)
				.getBoolean("JPushOpen", true);
		if (jpOpen) {
			Log.d("GetuiSdkDemo", "initializing sdk...");
			PushManager.getInstance().initialize(this.getApplicationContext());
		}
		// Allows the update check on any network, not only wifi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		// Must be matched by the unregister in onDestroy; UpdateLogInEvent posts then reach
		// onEventMainThread.
		EventBus.getDefault().register(this);
		// The loading dialog shown here is closed in onDataResult.
		loadBanner(true);
		menuGrid.setAdapter(homeMenuAdapter);
		homeMenuAdapter.setMenu(menuIcons, menuLabels);
	}

	/**
	 * Builds a BannerRequest with ad type "40", gives it to the shared WebServiceUtil instance and
	 * runs it with no arguments; onDataResult handles the BannerParser result.
	 */
	private void loadBanner(boolean showDialog) {

		if (showDialog)
			showLoadingDialog();

		WebServiceUtil w = WebServiceUtil.getInstance();
		BannerRequest bannerRequest = new BannerRequest(this, null);
		bannerRequest.setAdType("40");
		w.setRequest(bannerRequest);
		w.execute((Void) null);
	}

	@Override
	public void onDataResult(Object o) {
		super.onDataResult(o);
		// Runs for every result type, so the loading dialog from loadBanner or any other request
		// closes on any answer.
		dismissLoadingDialog();

		if (o instanceof BannerParser) {
			BannerParser bannerParser = (BannerParser) o;
			((BannerBean) bannerParser.getBanners().get(0)).getPicPath();
		}
		if (!(o instanceof CardsParser) && o instanceof UnionFenParser) {// 积分合并请求
			dismissLoadingDialog();
			// Only a result whose string form equals "ok", ignoring case, opens the success
			// dialog; any other answer does nothing more.
			if ("ok".equalsIgnoreCase(o.toString())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("温馨提示：");
				// Not cancelable, so the dialog only closes through its button, which always posts
				// AddFenSuccessEvent and then finishes this activity.
				builder.setCancelable(false);
				builder.setMessage("积分合并成功");
				builder.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									android.content.DialogInterface dialog,
									int which) {
								EventBus.getDefault().post(
										new AddFenSuccessEvent());
								finish();
							}
						});
				builder.show();

			}

		}
	}

	/**
	 * Shifts the view 0 to -5 px on x for 10 ms, repeated 5 times in REVERSE mode: six passes
	 * (forward, back, forward, back, forward, back), about 60 ms in all, ending at the starting
	 * position.
	 */
	private void animateButton(final View view) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0,
				0);
		translateAnimation.setDuration(10);
		translateAnimation.setRepeatCount(5);
		translateAnimation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(translateAnimation);
		// Attached after startAnimation; the start callback still fires because the animation only
		// begins on the view's next draw.
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			// 动画执行时

			public void onAnimationStart(Animation arg0) {
				// Gives the pressed button its hover drawable and resets the other three; the
				// control button is a RelativeLayout, so it changes its background rather than an
				// image.
				switch (view.getId()) {
				case R.id.zontrolButton:
					bookMelsatorIcon.setImageResource(R.drawable.home_icon_reserve);
					myOrdersIcon.setImageResource(R.drawable.home_icon_order);
					myMelsatorIcon
							.setImageResource(R.drawable.home_icon_individual_center);
					zontrolLayout
					.setBackgroundResource(R.drawable.home_icon_control_hover);

					break;
				case R.id.bookMelsatorButton:
					bookMelsatorIcon
					.setImageResource(R.drawable.home_icon_reserve_hover);
					myOrdersIcon.setImageResource(R.drawable.home_icon_order);
					myMelsatorIcon
							.setImageResource(R.drawable.home_icon_individual_center);
	            	zontrolLayout
					.setBackgroundResource(R.drawable.home_icon_control);
					break;
				case R.id.myOrdersButton:
					bookMelsatorIcon.setImageResource(R.drawable.home_icon_reserve);
					myOrdersIcon
							.setImageResource(R.drawable.home_icon_order_hover);
					myMelsatorIcon
							.setImageResource(R.drawable.home_icon_individual_center);
				                	zontrolLayout
					.setBackgroundResource(R.drawable.home_icon_control);
					break;
				case R.id.myMelsatorButton:
					bookMelsatorIcon.setImageResource(R.drawable.home_icon_reserve);
					myOrdersIcon.setImageResource(R.drawable.home_icon_order);
					myMelsatorIcon
							.setImageResource(R.drawable.home_icon_individual_center_hover);
		                	zontrolLayout
					.setBackgroundResource(R.drawable.home_icon_control);
					break;

				default:
					break;
				}
			}

			// 动画重复执行时
			public void onAnimationRepeat(Animation arg0) {

			}

			// 动画执行完时
			public void onAnimationEnd(Animation arg0) {
				switch (view.getId()) {
				case R.id.zontrolButton:

					// Started before the branch below, so VoiceActivity opens on every control
					// press, whatever screen is started after it.
					startActivity(new Intent(MelsatorHomePageActivity.this, VoiceActivity.class));
					SharedPreferences shared = getSharedPreferences("HostInfo", Activity.MODE_PRIVATE);
					String isFromScanT = shared.getString("isFromScan", "");
					String isFromScanTime = shared.getString("isFromScanTime", "");

					// Hour precision. Example: a mark stored at hour 10, read at hour 12 of the
					// same day, gives 2 and is cleared.
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHH");

					// the scan mark expires two hours after it was stored
					if (isFromScanTime != null && !"".equals(isFromScanTime)) {
						if (scanHoursElapsed(sDateFormat, isFromScanTime) >= 2) {
							SharedPreferences.Editor shareEdit = getSharedPreferences("HostInfo", Activity.MODE_PRIVATE).edit();
							shareEdit.putString("isFromScan", "");
							shareEdit.commit();
							// Nulling the local copy as well makes the check below skip the scan
							// branch on this press, not only on later presses.
							isFromScanT = null;
						}
					}
					// Priority: logged-in users get the room lookup; otherwise a live scan mark
					// goes to the main screen; otherwise login opens with fromZontrol set.
					if (loginState.isLoggedIn()) {
						loginWithPhone();
					} else if (isFromScanT != null
							&& !"".equals(isFromScanT)) {
						MelsatorMainActivity_.intentBuilder(MelsatorHomePageActivity.this)
								.start();
					} else {
						PodHotelLogInActivity_
								.newIntentBuilder(MelsatorHomePageActivity.this).extra("fromBooking", false)
								.extra("fromZontrol", true).start();
					}
					break;
				case R.id.bookMelsatorButton:

					MainActivity_.createIntentBuilder(MelsatorHomePageActivity.this).start();
					// MelsatorFlag.melsatorEnabled is static and is set by every button except the
					// control button.
					MelsatorFlag.melsatorEnabled=true;
					break;
				case R.id.myOrdersButton:
					MelsatorFlag.melsatorEnabled=true;
					if (!loginState.isLoggedIn()) {
						PodHotelLogInActivity_.newIntentBuilder(MelsatorHomePageActivity.this)
								.extra("fromBooking", false).start();
						// Records that login was opened from this page; the next UpdateLogInEvent
						// clears it.
						pendingLogin = true;
					} else {
						new MyOrdersListActivity_$IntentBuilder_(MelsatorHomePageActivity.this)
								.start();
					}
					break;
				case R.id.myMelsatorButton:
					MelsatorFlag.melsatorEnabled=true;
					if (!loginState.isLoggedIn()) {
						PodHotelLogInActivity_.newIntentBuilder(MelsatorHomePageActivity.this)
								.extra("fromBooking", false).start();
						pendingLogin = true;
					} else {
						MainActivity_.createIntentBuilder(MelsatorHomePageActivity.this).extra("isFromMelsator", true)
								.start();
					}
					break;

				default:
					break;
				}
			}
		});

	}

	/**
	 * EventBus delivers UpdateLogInEvent here on the main thread, matching by method name; both
	 * flags are reset whatever the event reports.
	 */
	public void onEventMainThread(UpdateLogInEvent event) {
		Log.e("devlog", "MelsatorHomePageActivity UpdateLogInEvent");

		if (event.isLoggedIn() == true) {
			if (!pendingLogin && eventFlag) {
			}

		}
		pendingLogin = false;
		eventFlag = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any Throwable from unregister is caught so that onDestroy always completes.
		try {
			EventBus.getDefault().unregister(this);

		} catch (Throwable t) {

		}

	}

	@Override
	public void onBackPressed() {
		// Confirming finishes the activity and then ends the whole process; the negative button
		// has no listener and only closes the dialog.
		new AlertDialog.Builder(this).setMessage("您确定要退出吗?")
				.setPositiveButton(getString(R.string.Ensure),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								finish();
								System.exit(0);

							}
						})
				.setNegativeButton(getString(R.string.Cancel), null).show();

	}

	/**
	 * Set from the second room's solution flag in roomCallback; only read within the same
	 * callback.
	 */
	boolean tvSolution = false;

	/**
	 * Formats the current time with the same pattern and parses it back, which cuts it to the
	 * hour, then divides by whole hours. Example: stamp hour 10, now 11:59 gives 11:00 minus
	 * 10:00, which is 1. A stamp that will not parse is rethrown unchecked.
	 */
	private static long scanHoursElapsed(SimpleDateFormat format, String stamp) {
		try {
			Date now = format.parse(format.format(new Date()));
			return (now.getTime() - format.parse(stamp).getTime()) / (60 * 60 * 1000L);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * The loading dialog shown here is closed by roomCallback; the phone comes from "userPhone" in
	 * "MyPodShared", with a fixed fallback when the key is absent.
	 */
	private void loginWithPhone() {
		showLoadingDialog();

		RequestLauncher.loadRooms(getSharedPreferences("MyPodShared", Context.MODE_PRIVATE)
				.getString("userPhone", "123456789012"), roomCallback);
	}

	/**
	 * Routes on the result: null shows a wifi toast, fewer than two rooms shows TipsDialog, and
	 * two or more store the second room's login date and phone in "HostInfo". More than two rooms
	 * open the main screen; exactly two choose by that room's solution flag.
	 */
	private RoomListCallback roomCallback = new RoomListCallback() {

		@Override
		public void onRoomsLoaded(List<RoomBean> roomBeans) {
			dismissLoadingDialog();
			if (roomBeans == null) {
				Toast.makeText(MelsatorHomePageActivity.this, "请连接酒店wifi重试,萌萌哒!",
						Toast.LENGTH_LONG).show();
			} else if (roomBeans.size() < 2) {
				TipsDialog roomDialog = new TipsDialog(
						MelsatorHomePageActivity.this, R.style.CustomDialogTheme);
				roomDialog.show();
			} else {
				// Index 1, the second room, always exists here because this branch needs at least
				// two rooms.
				RoomBean room12 = roomBeans.get(1);
				SharedPreferences shared = getSharedPreferences("HostInfo",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor shareEdit = shared.edit();
				shareEdit.putString("loginDate", room12.getLoginDate());
				shareEdit.putString("phone", room12.getPhone());
				shareEdit.commit();
				if (roomBeans.size() > 2) {
					MelsatorMainActivity_.intentBuilder(
							MelsatorHomePageActivity.this).start();

				} else {
					// Only a flag equal to "2" opens the scan screen; null or any other value
					// leads to the main screen.
					if ("2".equals(room12.getSolutionFlag())) {

						tvSolution = true;
					} else {
						tvSolution = false;
					}

					if (tvSolution) {
						Intent intent = new Intent();
						intent.putExtra("isTv", true);
						intent.setClass(MelsatorHomePageActivity.this,
								MipcaActivityCapture.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// Starts the scan screen with isTv true and CLEAR_TOP, for result under
						// request code 1.
						startActivityForResult(intent, 1);
					} else {

						MelsatorMainActivity_.intentBuilder(
								MelsatorHomePageActivity.this).start();
					}

				}

			}

		}

	};

}
