/*
 * Main screen with three tabs built by setupTabs. Rooms are fetched through RequestLauncher on
 * creation and on login events, by the stored user phone when logged in or else from scan JSON
 * kept in the "HostInfo" preferences. The shared roomListCallback fills rooms and tabArguments.
 * EventBus events and the back key switch tabs and show or hide the indicators; event-driven tab
 * switches are posted on handler one second later.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.igexin.sdk.PushManager;
import com.lorlezo.android.fragment.HomeFragment_;
import com.lorlezo.android.fragment.IFragment_;
import com.lorlezo.android.otto.LogOutEvent;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.tools.LoginStateNew;
import com.melsator.activty.PodControl;
import com.melsator.bean.RoomBean;
import com.melsator.event.ResetTabsEvent;
import com.melsator.home.HomeFragment;
import com.melsator.service.RequestLauncher;
import com.melsator.service.RoomListCallback;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.HomeTabEvent;
import com.melsator.ui.UpdateDialog;
import com.melsator.ui.ValueHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MelsatorMainActivity extends PodinnActivity {
	/**
	 * Set by the subclass before onCreate runs; loadRooms and the callback both read it.
	 */
	LoginStateNew loginState;
	boolean isFromWeclom;

	FragmentTabHost tabHost = null;
	private View currentIndicator = null;
	List<View> tabIndicators = new ArrayList<View>();
	boolean isFromMelsator;
	List<RoomBean> rooms = new ArrayList<RoomBean>();

	/**
	 * Created in setupTabs and passed to the control tab's fragment; the callback later writes
	 * "list" and "isScan" into this same bundle.
	 */
	Bundle tabArguments;
	static String controlTabTag = "II";
	static String myTabTag = "III";
	final Handler handler = new Handler();
	boolean isScan = false;
	/**
	 * Set when scan data arrives; the callback consumes it to open the control tab once.
	 */
	boolean scanPending = false;

	Runnable controlTabSwitcher = new MelsatorMainActivity$2(this);

	Runnable homeTabSwitcher = new MelsatorMainActivity$3(this);

	/**
	 * Reloads rooms; a non-silent event that asks for control also switches to that tab a second
	 * later.
	 */
	public void onEventMainThread(UpdateLogInEvent event) {
		Log.e("dev", "MainActivity UpdateLogInEvent");

		loadRooms();
		if (!event.isSilent() && event.shouldOpenControl()) {
			handler.postDelayed(controlTabSwitcher, 1000);
		}
	}

	public void onEventMainThread(HomeTabEvent event) {
		handler.postDelayed(homeTabSwitcher, 1000);
	}

	/**
	 * Undoes the hiding done by the tab-change listener and returns to the first tab.
	 */
	public void onEventMainThread(ResetTabsEvent event) {
		for (View indicator : tabIndicators) {
			indicator.setVisibility(View.VISIBLE);
		}
		if (tabHost.getCurrentTab() != 0) {
			tabHost.setCurrentTab(0);
		}
	}

	/**
	 * The value is scan JSON; it is committed under "isFromScan" so that a later loadRooms without
	 * login can reuse it.
	 */
	public void onEventMainThread(ValueHolder temp) {
		scanPending = true;
		SharedPreferences sharedPreferences = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString("isFromScan", temp.getValue());
		edit.commit();
		loginWithScanData(temp.getValue());
	}

	public void onEventMainThread(LogOutEvent event) {
		Log.e("dev", "MainActivity LogOutEvent");
	}

	/**
	 * Tab order matters: index 0 is booking, 1 control and 2 my, and the tab-switch runnables rely
	 * on these indexes. Clearing tabIndicators first keeps a repeated call from doubling the list.
	 */
	void setupTabs() {
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabHost.setOnTabChangedListener(new MelsatorMainActivity$1(this));
		tabIndicators.clear();
		currentIndicator = createTabIndicator("", R.layout.z_home_indicator);
		tabIndicators.add(currentIndicator);
		tabArguments = new Bundle();
		tabHost.addTab(tabHost.newTabSpec("booking").setIndicator(currentIndicator), HomeFragment_.class, null);

		currentIndicator = createTabIndicator("", R.layout.z_control_indicator);
		tabIndicators.add(currentIndicator);
		tabHost.addTab(tabHost.newTabSpec(controlTabTag).setIndicator(currentIndicator), HomeFragment.class, tabArguments);

		currentIndicator = createTabIndicator("", R.layout.z_my_indicator);
		tabIndicators.add(currentIndicator);
		tabHost.addTab(tabHost.newTabSpec(myTabTag).setIndicator(currentIndicator), IFragment_.class, null);
		if (isFromWeclom) {
			UpdateDialog update = new UpdateDialog(this);
			update.show();
		}
	}

	/**
	 * When not logged in and no scan JSON is stored, the empty string fails to parse and nothing
	 * is requested.
	 */
	private void loadRooms() {
		if (loginState.isLoggedIn()) {
			showLoadingDialog();
			SharedPreferences sharedPreferences = getSharedPreferences("MyPodShared", Context.MODE_PRIVATE);
			RequestLauncher.loadRooms(sharedPreferences.getString("userPhone", "123456789012"), roomListCallback);
		} else {
			loginWithScanData(getSharedPreferences("HostInfo", Context.MODE_PRIVATE).getString("isFromScan", ""));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getSharedPreferences("open", MODE_PRIVATE).getBoolean("JPushOpen", true)) {// GETUI,这个语句就是用于启动个推service的方法
			Log.d("GetuiSdkDemo", "initializing sdk...");
			PushManager.getInstance().initialize(this.getApplicationContext());
		}
		EventBus.getDefault().register(this);
		if (getSharedPreferences("open", MODE_PRIVATE).getBoolean("JPushOpen", true)) {// GETUI,这个语句就是用于启动个推service的方法
			Log.d("GetuiSdkDemo", "initializing sdk...");
			PushManager.getInstance().initialize(this.getApplicationContext());
		}
		setContentView(R.layout.activity_main);
		// setContentView has already run setupTabs through the subclass's view-change hook, so the
		// callback finds tabArguments in place.
		loadRooms();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("permission check error"); // key
															// 权限验证失败的广播。当检查到AndroidManifest.xml
															// 中的 Key 为无效时，请正确填写
		intentFilter.addAction("network error");
		sdkReceiver = new MelsatorMainActivity$SDKReceiver(this);
		registerReceiver(sdkReceiver, intentFilter);
	}

	/**
	 * The inflated view has no parent; it becomes a tab's indicator and is also kept in
	 * tabIndicators for showing and hiding.
	 */
	private View createTabIndicator(String indicator, int layout) {
		View view = getLayoutInflater().inflate(layout, null);
		ImageView textView = (ImageView) view.findViewById(R.id.tabText);
		return view;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending tab switches are removed because tabHost is set to null next.
		handler.removeCallbacks(controlTabSwitcher);
		handler.removeCallbacks(homeTabSwitcher);
		tabHost = null;
		// Any error from unregistering is swallowed, so the receiver below is still unregistered.
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}
		unregisterReceiver(sdkReceiver);

	}

	@Override
	public void onBackPressed() {
		// On another tab, back restores the indicators and returns to the first tab; on the first
		// tab it asks before exiting, and cancel only closes the dialog.
		if (tabHost.getCurrentTab() != 0) {
			for (View indicator : tabIndicators) {
				indicator.setVisibility(View.VISIBLE);
			}
			tabHost.setCurrentTab(0);
		} else {
			new AlertDialog.Builder(this).setMessage("您确定要退出吗?").setPositiveButton(getString(R.string.Ensure), new MelsatorMainActivity$5(this)).setNegativeButton(getString(R.string.Cancel), null).show();

		}
	}

	/**
	 * Built at construction, so it exists before onCreate calls loadRooms.
	 */
	private RoomListCallback roomListCallback = new MelsatorMainActivity$4(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Every key except "ver" is required. A missing key or non-JSON input throws JSONException,
	 * which is only printed, so no request is sent and no loading dialog appears. solutionFlag is
	 * only checked to be present and numeric.
	 */
	private void loginWithScanData(String map) {
		String unitNo;
		try {
			JSONObject jsonObject = new JSONObject(map);
			unitNo = jsonObject.getString("unitNo");
			String houseNo = jsonObject.getString("houseNo");
			String mobilePhone = jsonObject.getString("mobilePhone");
			jsonObject.getInt("solutionFlag");
			String unitIp = jsonObject.getString("unitIP");
			String secretKey = jsonObject.getString("secretKey");
			String keyId = jsonObject.getString("keyId");
			// ver is optional. An empty string is sent when the JSON has no "ver" key.
			String ver = jsonObject.has("ver") ? jsonObject.getString("ver") : "";
			PodControl.getInstance().update_unitIp(unitIp);
			RequestLauncher.loadRoomsWithContext(this, mobilePhone, unitNo, houseNo, secretKey, keyId, DeviceIdHelper.getDeviceId2(this), roomListCallback, ver);
			showLoadingDialog();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	};

	/** 网络监听的广播 */
	private MelsatorMainActivity$SDKReceiver sdkReceiver;
}
