/*
 * Drives the home screen: it takes a room list from the fragment arguments, picks a room, asks for
 * that room's devices and scenes, and shows device control fragments in a pager. handleRoomList
 * chooses between a room chooser dialog, a capture activity, or an init-data request whose reply
 * reaches InitDataHandler. That handler fills the shared fields (fragments, keyMap, valueMap,
 * modes, device ids), which the pager adapters, the scene dialog and the extras sent to
 * ControlMoreActivity then read. EventBus events for a login update, a chosen room and EmptyHolder
 * restart the room, init-data or mode requests, and RoomListHandler and ModeListHandler feed
 * results back into the same fields. The callbacks use views found in initViews, so they rely on
 * onCreateView having run first.
 */
package com.melsator.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodHotelLogInActivity_;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.melsator.activty.ControlMoreActivity;
import com.melsator.activty.MipcaActivityCapture;
import com.melsator.activty.PodControl;
import com.melsator.activty.VoiceActivity;
import com.melsator.api.EmptyHolder;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.ModeBean;
import com.melsator.bean.RoomBean;
import com.melsator.event.ResetTabsEvent;
import com.melsator.service.EquipmentListener;
import com.melsator.service.ModeListCallback;
import com.melsator.service.RequestLauncher;
import com.melsator.service.RoomListCallback;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.RoomEvent;
import com.melsator.ui.RoomListDialog;
import com.melsator.ui.SceneDialog;
import com.melsator.ui.SignUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
	RelativeLayout loginLayout;
	private TextView loginButton;
	private TextView titleText;

	private TextView sceneButtonText;
	private ImageView backButton;
	private ImageView addButton;
	private ImageView voiceButton;
	private ImageView arrowButton;
	private ImageButton menuButton;

	private ImageView bgLeft;
	private ImageView bgRight;

	/**
	 * One-based number of the selected pager page (1 to 3), set by both page listeners and sent to
	 * VoiceActivity as "index".
	 */
	int pageIndex = 1;

	/**
	 * Replaced by the "list" argument in onCreateView and refilled by RoomListHandler; it can
	 * become null if the argument is missing, which handleRoomList treats as the signed-out case.
	 */
	List<RoomBean> rooms = new ArrayList<RoomBean>();

	/**
	 * key:参数code + 设备Id value :参数key
	 */
	Map<String, String> keyMap = new HashMap<String, String>();
	/**
	 * key:参数code + 设备Id value :参数value
	 */
	Map<String, String> valueMap = new HashMap<String, String>();
	/**
	 * 灯光设备列表
	 */
	List<EquimentBean> equipmentList = new ArrayList<EquimentBean>();

	/**
	 * Air-conditioner, curtain and light devices together, handed to the scene dialog;
	 * InitDataHandler only adds to it.
	 */
	List<EquimentBean> allEquipments = new ArrayList<EquimentBean>();
	/**
	 * Every scene mode received, from init data or the mode request; refreshModes derives
	 * shownModes from it.
	 */
	List<ModeBean> modes = new ArrayList<ModeBean>();

	/**
	 * 一键开关设备Id
	 */
	String equipId = "";
	/**
	 * 空调设备Id
	 */
	String mainEquipId = "";
	/**
	 * 窗帘设备Id
	 */
	String climateEquipId = "";
	/**
	 * Whether the remote panel fragment works in TV mode; it keeps its last value when a panel has
	 * no name.
	 */
	boolean isTvMode = true;
	String panelEquipId = "";
	/**
	 * 亮度按键
	 */
	String brightnessKey = "";
	/**
	 * 开关按键
	 */
	String openKey = "";
	/**
	 * 显示的场景模式
	 */
	private List<ModeBean> shownModes = new ArrayList<ModeBean>();

	/**
	 * 房间是否有门禁
	 */
	boolean isDoor = false;

	/**
	 * 判断房间是否是2.0
	 */
	private boolean showAllModes = false;

	/**
	 * 中控IP
	 */
	String rcuIp;

	/**
	 * Set when placeholder fragments were added for the signed-out case, so InitDataHandler clears
	 * them before adding the real ones.
	 */
	boolean needsReset = false;

	/**
	 * Arrow button state; each click flips it and swaps the arrow's colour and icon.
	 */
	private boolean expanded = false;

	private SharedPreferences loginPrefs;

	private boolean isLoggedIn;

	private View rootView;
	private RoomListDialog roomDialog;
	private SceneDialog sceneDialog;
	AirConditionFragment deviceFragment;
	CurtainFragment climateFragment;
	TvRemoteFragment lightingFragment;
	/**
	 * Shared page list read by both MainPagerAdapter and ScenePagerAdapter; its order is the order
	 * in which devices of each type first appear.
	 */
	List<Fragment> fragments;

	ViewPager mainPager;
	ViewPager scenePager;
	RadioButton indicator1;
	RadioButton indicator2;
	RadioButton indicator3;

	/**
	 * Last current item reported by either adapter's finishUpdate; -1 until a pager has finished
	 * its first update.
	 */
	int pagerPosition = -1;

	/**
	 * 初始化设备的回调
	 */
	private EquipmentListener deviceCallback = new InitDataHandler(this);

	/**
	 * 模式回调
	 */
	private ModeListCallback modeCallback = new ModeListHandler(this);

	/**
	 * 房间列表回调
	 */
	private RoomListCallback roomCallback = new RoomListHandler(this);

	/**
	 * Registers for EventBus here and unregisters in onDestroy, so event handlers can run while
	 * the view is absent or being rebuilt.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		deviceFragment = new AirConditionFragment();
		lightingFragment = new TvRemoteFragment();
		climateFragment = new CurtainFragment();
		fragments = new ArrayList<Fragment>();
		loginPrefs = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	/**
	 * A stored login flag or at least one known room hides the login prompt; the user's rooms are
	 * requested again either way.
	 */
	public void onEventMainThread(UpdateLogInEvent event) {
		isLoggedIn = loginPrefs.getBoolean("isLogin", false);
		if (isLoggedIn || (rooms != null && rooms.size() >= 1)) {
			loginLayout.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
		}
		requestUserRooms();
	}

	/**
	 * An EmptyHolder event reloads only the scene modes, not the devices.
	 */
	public void onEventMainThread(EmptyHolder event) {
		requestInitData();
	}

	/**
	 * 处理room
	 */
	final void handleRoomList() {
		// No room list: three placeholder fragments go on the scene pager, the login prompt is
		// shown and needsReset makes the next init-data reply drop them.
		if (rooms == null) {
			fragments.clear();
			fragments.add(new AirConditionFragment(true));
			fragments.add(new TvRemoteFragment());
			fragments.add(new CurtainFragment(true));
			bindSceneAdapter();
			needsReset = true;
			loginLayout.setVisibility(View.VISIBLE);
			return;
		} else if (rooms.size() > 2) {
			roomDialog = new RoomListDialog(getActivity(), R.style.CustomDialogTheme, rooms);
			roomDialog.show();
			roomDialog.setCanceledOnTouchOutside(false);
			roomDialog.setOnCancelListener(new HomeCancelListener(this));
			return;
		} else if (rooms.size() >= 2) {
			RoomBean room = rooms.get(1);
			SharedPreferences prefs = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			PodControl.getInstance().update_unitIp(room.getUnitIp());
			editor.putString("loginDate", room.getLoginDate());
			editor.putString("phone", room.getPhone());
			editor.commit();
			// A null, empty or "2" version shows all modes without the extra "更多" entry, as
			// refreshModes shows.
			if (room.getVer() == null || "".equals(room.getVer()) || "2".equals(room.getVer())) {
				showAllModes = true;
			} else {
				showAllModes = false;
			}
			// A solution flag of "2" opens MipcaActivityCapture with isTv set and request code 1
			// instead of loading devices.
			if ("2".equals(room.getSolutionFlag())) {
				Intent intent = new Intent();
				intent.putExtra("isTv", true);
				intent.setClass(getActivity(), MipcaActivityCapture.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 1);
				return;
			} else {
				// Writes the room's details into HostInfo, where requestInitData reads them back
				// to rebuild the same signature.
				titleText.setText("欢迎入住" + room.getHouseNo());
				editor.putString("loginDate", room.getLoginDate());
				editor.putString("unitNo", room.getUnitNo());
				editor.putString("houseNo", room.getHouseNo());
				editor.putString("endDate", room.getEndDate());
				editor.commit();
				// The signature covers phone, unit number, house number and login date joined in
				// that order; requestInitData joins the same four values in the same order.
				String tokenstr = SignUtil.sign(room.getPhone() + room.getUnitNo() + room.getHouseNo() + room.getLoginDate());
				showProgressDialog();
				RequestLauncher.loadInitData(getActivity(), room.getPhone(), room.getUnitNo(), room.getHouseNo(),
						room.getEndDate(), room.getLoginDate(), tokenstr, room.getToken(),
						DeviceIdHelper.getDeviceId2(getActivity()), deviceCallback);
			}
		}
	}

	/**
	 * Loads the room carried by the event, following the same steps as the two-room branch of
	 * handleRoomList except for the solution-flag check; every HostInfo field is written in one
	 * commit.
	 */
	public void onEventMainThread(RoomEvent room) {
		if (room.getVer() == null || "".equals(room.getVer()) || "2".equals(room.getVer())) {
			showAllModes = true;
		} else {
			showAllModes = false;
		}
		titleText.setText("欢迎入住" + room.getHouseNo());
		SharedPreferences prefs = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loginDate", room.getLoginDate());
		editor.putString("unitNo", room.getUnitNo());
		editor.putString("houseNo", room.getHouseNo());
		editor.putString("endDate", room.getEndDate());
		editor.putString("phone", room.getPhone());
		editor.commit();
		PodControl.getInstance().update_unitIp(room.getUnitIp());
		String tokenstr = SignUtil.sign(room.getPhone() + room.getUnitNo() + room.getHouseNo() + room.getLoginDate());
		showProgressDialog();
		RequestLauncher.loadInitData(getActivity(), room.getPhone(), room.getUnitNo(), room.getHouseNo(),
				room.getEndDate(), room.getLoginDate(), tokenstr, room.getToken(),
				DeviceIdHelper.getDeviceId2(getActivity()), deviceCallback);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any failure while unregistering is swallowed so that onDestroy always finishes.
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreation; it is detached from its old parent
		// first because a view with a parent cannot be added to another one.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.zhotel_fragment, null);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		mainPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		scenePager = (ViewPager) rootView.findViewById(R.id.viewpagerG);
		initViews(rootView);
		// The visibility check in initViews ran against the rooms list held before this
		// assignment.
		rooms = (List<RoomBean>) (getArguments().getSerializable("list"));
		handleRoomList();
		return rootView;
	}

	final void bindMainAdapter() {
		// The main adapter is set only once; later init-data replies change the shared fragment
		// list, not the adapter.
		if (mainPager.getAdapter() == null) {
			mainPager.setAdapter(new MainPagerAdapter(this, getChildFragmentManager()));
		}

	}

	/**
	 * Replaces the scene adapter on every call, unlike bindMainAdapter.
	 */
	private void bindSceneAdapter() {
		scenePager.setAdapter(new ScenePagerAdapter(this, getChildFragmentManager()));
	}

	/**
	 * Cross-fades the two background images: over each 5000 ms cycle the right one goes from
	 * opaque to clear while the left one goes from clear to opaque, restarting up to 10000 times.
	 */
	private void startBgAnimation() {
		AlphaAnimation hideAnimation = new AlphaAnimation(1f, 0);
		hideAnimation.setDuration(5000);
		hideAnimation.setRepeatMode(Animation.RESTART);
		hideAnimation.setRepeatCount(10000);

		AlphaAnimation showAnimation = new AlphaAnimation(0, 1f);
		showAnimation.setDuration(5000);
		showAnimation.setRepeatMode(Animation.RESTART);
		showAnimation.setRepeatCount(10000);
		bgRight.startAnimation(hideAnimation);
		bgLeft.startAnimation(showAnimation);
	}

	public void initViews(View view) {
		loginLayout = (RelativeLayout) view.findViewById(R.id.loginLayout);
		loginButton = (TextView) view.findViewById(R.id.loginBt);
		loginButton.setOnClickListener(this);
		bgLeft = (ImageView) view.findViewById(R.id.imageBgL);
		bgRight = (ImageView) view.findViewById(R.id.imageBgR);
		startBgAnimation();
		indicator1 = (RadioButton) view.findViewById(R.id.indator1);
		indicator2 = (RadioButton) view.findViewById(R.id.indator2);
		indicator3 = (RadioButton) view.findViewById(R.id.indator3);
		indicator1.setButtonDrawable(R.drawable.ic_point_s);
		indicator2.setButtonDrawable(R.drawable.ic_point);
		indicator3.setButtonDrawable(R.drawable.ic_point);
		scenePager.setOnPageChangeListener(new ScenePageListener(this));
		mainPager.setOnPageChangeListener(new MainPageListener(this));
		titleText = (TextView) view.findViewById(R.id.title);
		backButton = (ImageView) view.findViewById(R.id.backBt);
		addButton = (ImageView) view.findViewById(R.id.addBt);
		voiceButton = (ImageView) view.findViewById(R.id.voiceBt);
		arrowButton = (ImageView) view.findViewById(R.id.arrowBt);
		menuButton = (ImageButton) view.findViewById(R.id.menuBt);
		sceneButtonText = (TextView) view.findViewById(R.id.senceBtn);
		sceneButtonText.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		arrowButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);

		// The prompt is only changed when the stored flag says the user is not logged in; when
		// logged in it keeps its layout visibility.
		isLoggedIn = loginPrefs.getBoolean("isLogin", false);

		if (!isLoggedIn) {
			if (rooms == null || rooms.size() < 1) {
				loginLayout.setVisibility(View.VISIBLE);
			} else {
				loginLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 更新模式状态
	 */
	final void refreshModes() {
		// Builds at most eight visible modes: with 10 modes and showAllModes the first 8 are
		// shown; without it the first 7 plus a "更多" entry; with 5 modes it is 5, or 6 with "更多".
		if (modes != null) {
			shownModes.clear();
			ModeBean moreModeBean = new ModeBean();
			moreModeBean.setName("更多");
			if (modes.size() > 7) {
				if (showAllModes) {
					if (modes.size() >= 8) {
						shownModes.addAll(modes.subList(0, 8));
					} else {
						shownModes.addAll(modes);
					}
				} else {
					shownModes.addAll(modes.subList(0, 7));
					shownModes.add(moreModeBean);
				}

			} else {
				shownModes.addAll(modes);
				if (!showAllModes) {
					shownModes.add(moreModeBean);
				}
			}
			// The dialog gets data only if it already exists; the scene button calls this again
			// right after creating it.
			if (sceneDialog != null) {
				sceneDialog.setData(allEquipments, modes, shownModes);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The maps and list are passed as Serializable extras, so the activity receives copies of
		// what InitDataHandler collected.
		case R.id.addBt:
			Intent intent = new Intent(getActivity(), ControlMoreActivity.class);
			intent.putExtra("equipId", equipId);
			intent.putExtra("keyMap", (Serializable) keyMap);
			intent.putExtra("valueMap", (Serializable) valueMap);
			intent.putExtra("eList", (Serializable) equipmentList);
			intent.putExtra("isDoor", isDoor);
			startActivity(intent);

			break;
		case R.id.backBt:
			EventBus.getDefault().post(new ResetTabsEvent());
			break;
		case R.id.voiceBt:
			Intent voiceIntent = new Intent(getActivity(), VoiceActivity.class);
			// pageIndex tells VoiceActivity which pager page (1 to 3) is shown.
			voiceIntent.putExtra("index", pageIndex);
			startActivity(voiceIntent);
			break;
		case R.id.loginBt:
			PodHotelLogInActivity_.newIntentBuilder(getActivity()).fromMainActivity(true).start();
			break;
		case R.id.senceBtn:
			// The scene dialog is created lazily on first click and filled by refreshModes before
			// its first refresh and show.
			if (sceneDialog == null) {
				sceneDialog = new SceneDialog(getActivity(), R.style.ScenceDialogTheme);
				refreshModes();
				sceneDialog.refresh();
			} else {
				sceneDialog.refresh();
			}
			sceneDialog.show();
			break;
		case R.id.arrowBt:
			// Both branches end in refreshModes, so the scene dialog is updated on every toggle.
			if (expanded) {
				arrowButton.setBackgroundResource(R.color.scenceup);
				arrowButton.setImageResource(R.drawable.ic_pullup);
				expanded = false;
				refreshModes();
			} else {
				arrowButton.setBackgroundResource(R.color.scencedown);
				arrowButton.setImageResource(R.drawable.ic_pulldown);
				expanded = true;
				refreshModes();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 查询场景模式
	 */
	private void requestInitData() {
		// Reads back the room stored in HostInfo, falling back to fixed defaults when nothing was
		// saved.
		SharedPreferences prefs = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phone = prefs.getString("phone", "12345678901");
		String token = prefs.getString("token", "");
		String unitNo = prefs.getString("unitNo", "");// 单元
		String houseNo = prefs.getString("houseNo", "");// 房号
		String loginDate = prefs.getString("loginDate", "");// 入住时间
		String tokenstr = SignUtil.sign(phone + unitNo + houseNo + loginDate);

		// The end date is passed empty here, unlike the init-data request; the reply goes to
		// ModeListHandler.
		RequestLauncher.loadModes(getActivity(), phone, unitNo, houseNo, "", loginDate, tokenstr, token,
				DeviceIdHelper.getDeviceId2(getActivity()), modeCallback);
	}

	/**
	 * 用户登录后请求绑定的房间
	 */
	private void requestUserRooms() {
		// Uses the phone stored under "userPhone" in MyPodShared; the reply goes to
		// RoomListHandler.
		SharedPreferences prefs = getActivity().getSharedPreferences("MyPodShared", Context.MODE_PRIVATE);
		String phone = prefs.getString("userPhone", "123456789012");
		RequestLauncher.loadRooms(phone, roomCallback);
	}

}
