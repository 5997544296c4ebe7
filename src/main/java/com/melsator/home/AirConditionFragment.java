/*
 * Shows an air conditioner control screen and turns taps, slider releases and dial moves into
 * commands for one device, while also loading the device's reported state back into the controls.
 * Commands go through sendCommand, which looks up the parameter code in the commands map under a
 * name joined with deviceNo, signs with values from the HostInfo preferences and hands the request
 * to RequestLauncher. The helper listener and handler classes share the fragment's fields: the
 * dial listener writes temperature, the equipment handler sets syncing while it moves the views,
 * and the command result handler clears pendingOff. bindDevice must run before commands can find
 * their codes.
 */
package com.melsator.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melsator.android.R;

import com.umeng.common.message.Log;
import com.melsator.activty.PodControl;
import com.melsator.service.EquipmentListener;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultCallback;
import com.melsator.service.ResultListener;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;
import com.melsator.view.AirProgress;

import java.util.HashMap;
import java.util.Map;

public class AirConditionFragment extends Fragment implements OnClickListener {

	TextView outTempView;
	private TextView nameView;
	private ImageView openBtn;	
	SeekBar modeSeekBar;
	private ImageView addBtn;
	private ImageView duceBtn;
	SeekBar windSeekBar;
	TextView inTempView;
	private TextView outTimeView;
	AirProgress airProgress;
	LinearLayout offLayout;
	RelativeLayout openLayout;
	RelativeLayout openLayout2;
	String deviceNo;
	
	// offset above the 16 degree minimum
	int temperature;
	/**
	 * Set when a power-on command is sent; the command result handler then reloads the equipment
	 * state once and clears it.
	 */
	boolean pendingOff = false;

	/**
	 * Keyed by command name joined with deviceNo, such as "open" followed by the device number;
	 * values are parameter codes, and commandArgs holds the matching values.
	 */
	Map<String, String> commands = new HashMap<>();
	Map<String, String> commandArgs = new HashMap<>();
	/**
	 * While true, sendCommand returns without sending; EquipmentHandler holds it true while
	 * copying reported state into the controls.
	 */
	boolean syncing = false;
	private ResultListener commandCallback = new CommandResultHandler(this);
	private EquipmentListener hostCallback = new EquipmentHandler(this);
	private ResultCallback statusCallback = new StatusHandler(this);
	private boolean visibleLoaded = false;
	
	private boolean readOnly;

	private View rootView;

	public AirConditionFragment() {

	}

	/**
	 * Also stores readOnly in the arguments, because a fragment recreated through the no-argument
	 * constructor gets it back in onCreate.
	 */
	public AirConditionFragment(boolean readOnly) {
		this.readOnly = readOnly;
		Bundle args = new Bundle();
		args.putBoolean("readOnly", readOnly);
		setArguments(args);

	}

	/**
	 * Replaces the maps by reference, so later changes the caller makes to them are seen here.
	 */
	public void bindDevice(String deviceNo, Map<String, String> commands2, Map<String, String> commandArgs2, Context ctx) {
		this.deviceNo = deviceNo;
		commands = commands2;
		commandArgs = commandArgs2;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
			readOnly = getArguments().getBoolean("readOnly");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.melsator_air_layout, null);
		}
		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		// Runs on every call, even with a cached rootView, so views are looked up again, both
		// sliders return to 5 and fresh listeners are attached.
		bindViews(rootView);

		reportStatus(getActivity());

		return rootView;

	}

	private void bindViews(View rootView) {
		outTempView = (TextView) rootView.findViewById(R.id.outTemp);

		openBtn = (ImageView) rootView.findViewById(R.id.openBt);		
		nameView = (TextView) rootView.findViewById(R.id.name);
		nameView.setText("");
		addBtn = (ImageView) rootView.findViewById(R.id.addBt);
		duceBtn = (ImageView) rootView.findViewById(R.id.duceBt);

		offLayout = (LinearLayout) rootView.findViewById(R.id.offLayout);
		openLayout = (RelativeLayout) rootView.findViewById(R.id.openLayout);
		openLayout2 = (RelativeLayout) rootView.findViewById(R.id.openLayout2);
		
		
	
		addBtn.setOnClickListener(this);
		duceBtn.setOnClickListener(this);
		openBtn.setOnClickListener(this);
		
		

		modeSeekBar = (SeekBar) rootView.findViewById(R.id.modeSeekBar);
		windSeekBar = (SeekBar) rootView.findViewById(R.id.windSeekBar);
	
		inTempView = (TextView) rootView.findViewById(R.id.inTemp);
		outTimeView = (TextView) rootView.findViewById(R.id.outTime);
		airProgress = (AirProgress) rootView.findViewById(R.id.airProgress);

		// 5 is the lowest allowed position on both bars, the same as the cold mode and auto speed
		// positions.
		modeSeekBar.setProgress(5);
		windSeekBar.setProgress(5);
	
		modeSeekBar.setOnSeekBarChangeListener(new ModeSeekListener(this));
		windSeekBar.setOnSeekBarChangeListener(new SpeedSeekListener(this));

		airProgress.setOnAirChangeListener(new TempChangeListener(this));
		
	}

	

	@Override
	public void onPause() {
		super.onPause();
		Log.d("", "onPause");
	}

	@Override
	public void onResume() {

		super.onResume();
		Log.d("", "resume");

	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
		Log.d("", "onDestroy");

	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
		

	}

	@Override
	public void onStop() {

		super.onStop();
		

	}

	@Override
	public void onStart() {
	
		super.onStart();
		

	}

	


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.duceBt:
				// The offset stays between 0 and 16, so sent values run from 16 to 32; at 8 a tap
				// here moves to 7 and sends "23".
				if (temperature >= 1) {
					temperature--;
					airProgress.setmProgressSweep(temperature);
					sendCommand(deviceNo, commands.get("setTemp"+deviceNo), ""+(temperature+16));
				}
				break;
			case R.id.addBt:
				if (temperature < 16) {
					temperature++;
					airProgress.setmProgressSweep(temperature);
					sendCommand(deviceNo, commands.get("setTemp"+deviceNo), ""+(temperature+16));
				}
				break;
			case R.id.openBt:
				// The power button toggles by what is shown: a visible off panel means switch on
				// and set pendingOff, otherwise switch off.
				if (offLayout.getVisibility() == View.VISIBLE) {
					offLayout.setVisibility(View.GONE);
					openLayout.setVisibility(View.VISIBLE);
					openLayout2.setVisibility(View.VISIBLE);
					sendCommand(deviceNo, commands.get("open"+deviceNo), commandArgs.get("open"+deviceNo));
					pendingOff = true;
				} else {
					offLayout.setVisibility(View.VISIBLE);
					openLayout.setVisibility(View.GONE);
					openLayout2.setVisibility(View.GONE);
					sendCommand(deviceNo, commands.get("close"+deviceNo), commandArgs.get("close"+deviceNo));

				}

				break;
			default:
				break;

		}
		

	}

	void reportStatus(Context context) {

		SharedPreferences pref = context.getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phone = pref.getString("phone", "");
		String token = pref.getString("token", "");
		String unitNo = pref.getString("unitNo", "");
		String floorNo = pref.getString("houseNo", "");
		String loginDate = pref.getString("loginDate","");
		// Sign source is phone, unit, the houseNo preference and login date joined in that order;
		// missing preferences become empty strings.
		String src = phone+unitNo+floorNo+loginDate;
		String sign = SignUtil.sign(src);
		String deviceId = DeviceIdHelper.getDeviceId2(context);

		RequestLauncher.loadEquipmentsWithContext(context, phone, unitNo, floorNo, token,"1",loginDate,sign,deviceId, hostCallback);
	}

	/**
	 * 发送操作指令
	 */
	final void sendCommand(String instance, String paramCode, String paramValue) {
		// Read-only fragments and state syncs send nothing, though the calling control has already
		// changed its view.
		if (readOnly || syncing) {
			return;
		}
		SharedPreferences pref = getActivity().getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phone = pref.getString("phone", "");
		String token = pref.getString("token", "");
		String unitNo = pref.getString("unitNo", "");
		String floorNo = pref.getString("houseNo", "");
		String loginDate = pref.getString("loginDate","");
		String src = phone+unitNo+floorNo+loginDate;
		String sign = SignUtil.sign(src);
		String deviceId = DeviceIdHelper.getDeviceId2(getActivity());
		RequestLauncher.fetchTenText(phone, unitNo, floorNo, token, instance, paramCode, paramValue,loginDate,sign,deviceId, commandCallback);
	}

	

	private void queryState(String deiceId) {
		
		// The phone comes from PodControl rather than the preferences, and the reply goes to
		// statusCallback, whose handler ignores it.
		RequestLauncher.fetchThreeText(PodControl.getInstance().getPhone(), deiceId, "", statusCallback);
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Showing the page queries with an empty id; hiding it queries with "out", but only once
		// it has been shown.
		if (isVisibleToUser) {
			queryState("");
			visibleLoaded = true;
		} else {
			if (visibleLoaded) {
				queryState("out");
			}
		}

	}

}
