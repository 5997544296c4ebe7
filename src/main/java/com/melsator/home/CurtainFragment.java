/*
 * Shows curtain open and close buttons that work as press-and-hold controls. Pressing one starts
 * its animations, disables the other button and sends the matching command; releasing or
 * cancelling resets the images and sends a stop command. Commands are looked up in the two maps
 * from setCurtainData by action name plus device id, signed with login data stored in the HostInfo
 * preferences, and sent through RequestLauncher, whose replies go to SuccessListener. Visibility
 * changes send a separate status report whose reply NoOpStatusListener drops. When
 * commandsDisabled is set, touches still animate but nothing is sent.
 */
package com.melsator.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.melsator.activty.PodControl;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultCallback;
import com.melsator.service.ResultListener;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class CurtainFragment extends Fragment implements OnTouchListener {

	/**
	 * Command tables keyed by action plus device id, e.g. device "7" uses "open7", "close7" and
	 * "stop7"; params supplies the command and appParam the extra value sent with it.
	 */
	private Map<String, String> params = new HashMap<String, String>();
	private Map<String, String> appParam = new HashMap<String, String>();

	private ResultListener listener = new SuccessListener(this);
	private ResultCallback telInfoListener = new NoOpStatusListener(this);

	private String deviceId;
	private View rootView;

	private ImageView closeBg;
	private ImageView openBg;
	private ImageView closeIcon;
	private ImageView openIcon;
	private ImageView curtainBg;
	private ImageView curtainArrow;
	private FrameLayout openLayout;
	private FrameLayout closeLayout;

	private TextView nameText;
	private RotateAnimation rotateAnim;
	private TranslateAnimation translateAnim;

	// When set, touches only animate and no commands are sent
	private boolean commandsDisabled;

	public CurtainFragment() {
	}

	/**
	 * The flag is also stored in the arguments bundle, because the system recreates fragments
	 * through the empty constructor and onCreate reads the flag back from there.
	 */
	public CurtainFragment(boolean commandsDisabled) {
		this.commandsDisabled = commandsDisabled;
		Bundle args = new Bundle();
		args.putBoolean("commandsDisabled", commandsDisabled);
		setArguments(args);
	}

	/**
	 * Replaces the default empty maps; until this runs deviceId is null and every command lookup
	 * yields null.
	 */
	public void setCurtainData(String deviceId, Map<String, String> params,
			Map<String, String> appParam) {
		this.deviceId = deviceId;
		this.params = params;
		this.appParam = appParam;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
			commandsDisabled = getArguments().getBoolean("commandsDisabled");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept and reused across view re-creation, so it must be detached
		// from its previous parent before being returned, since a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.melsator_curtain_fragment,
					null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// Runs on every call, so view references and animations are rebuilt each time the view is
		// created.
		initViews(rootView);
		return rootView;
	}

	private void initViews(View rootView) {
		nameText = (TextView) rootView.findViewById(R.id.name);
		rootView.findViewById(R.id.openBt).setVisibility(View.INVISIBLE);
		nameText.setText("");
		openIcon = (ImageView) rootView.findViewById(R.id.open);
		openBg = (ImageView) rootView.findViewById(R.id.openBg);
		closeIcon = (ImageView) rootView.findViewById(R.id.close);
		closeBg = (ImageView) rootView.findViewById(R.id.closeBg);

		curtainBg = (ImageView) rootView.findViewById(R.id.curtainBg);
		curtainArrow = (ImageView) rootView.findViewById(R.id.curtainArrow);

		openLayout = (FrameLayout) rootView.findViewById(R.id.openLayout);
		closeLayout = (FrameLayout) rootView.findViewById(R.id.closeLayout);
		openLayout.setOnTouchListener(this);
		closeLayout.setOnTouchListener(this);

		// Spins the pressed button's background about its centre, one turn per 500 ms, repeated
		// 1000 times; the arrow animation below moves 20 pixels down and back.
		rotateAnim = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnim.setRepeatCount(1000);
		rotateAnim.setDuration(500);

		translateAnim = new TranslateAnimation(0, 0, 0, 20);
		translateAnim.setDuration(500);
		translateAnim.setRepeatCount(100);
		translateAnim.setRepeatMode(TranslateAnimation.REVERSE);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.openLayout:
			if (MotionEvent.ACTION_UP == event.getAction()
					|| MotionEvent.ACTION_CANCEL == event.getAction()) {
				openBg.setVisibility(View.INVISIBLE);
				openIcon.setImageResource(R.drawable.ic_curtain_open);
				curtainArrow.clearAnimation();
				openBg.clearAnimation();
				// Re-enables the opposite button that was locked on press, then stops the curtain.
				closeLayout.setEnabled(true);
				sendCommand(deviceId, params.get("stop" + deviceId),
						appParam.get("stop" + deviceId));
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				curtainArrow.setImageResource(R.drawable.bg_curtain_effectopen);
				curtainArrow.startAnimation(translateAnim);
				openBg.startAnimation(rotateAnim);
				openBg.setVisibility(View.VISIBLE);
				openIcon.setImageResource(R.drawable.ic_curtain_open_h);
				curtainBg.setImageResource(R.drawable.bg_curtain_halfopen);
				closeBg.setVisibility(View.INVISIBLE);
				closeBg.clearAnimation();
				// Locks the close button while open is held, so only one direction is active at a
				// time.
				closeLayout.setEnabled(false);
				sendCommand(deviceId, params.get("open" + deviceId),
						appParam.get("open" + deviceId));
			}
			break;
		case R.id.closeLayout:
			if (MotionEvent.ACTION_UP == event.getAction()
					|| MotionEvent.ACTION_CANCEL == event.getAction()) {
				closeBg.setVisibility(View.INVISIBLE);
				closeIcon.setImageResource(R.drawable.ic_curtain_close);
				curtainArrow.clearAnimation();
				closeBg.clearAnimation();
				openLayout.setEnabled(true);
				sendCommand(deviceId, params.get("stop" + deviceId),
						appParam.get("stop" + deviceId));
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				curtainArrow
						.setImageResource(R.drawable.bg_curtain_effectclose);
				curtainArrow.startAnimation(translateAnim);
				closeBg.startAnimation(rotateAnim);
				openBg.setVisibility(View.INVISIBLE);
				closeIcon.setImageResource(R.drawable.ic_curtain_close_h);
				curtainBg.setImageResource(R.drawable.bg_curtain_full);
				closeBg.setVisibility(View.VISIBLE);
				openLayout.setEnabled(false);
				sendCommand(deviceId, params.get("close" + deviceId),
						appParam.get("close" + deviceId));
			}
			break;
		}
		// Consuming every event, including the press, is what makes the later release and cancel
		// events reach this listener.
		return true;
	}

	private void sendCommand(String deviceId, String command, String extra) {
		// Needs an attached activity, since the preferences and the device id both come from it.
		if (!commandsDisabled) {
			SharedPreferences pre = getActivity().getSharedPreferences("HostInfo",
					Context.MODE_PRIVATE);
			String phone = pre.getString("phone", "12345678901");
			String token = pre.getString("token", "");
			String unitNo = pre.getString("unitNo", "");
			String houseNo = pre.getString("houseNo", "");
			String loginDate = pre.getString("loginDate", "");
			// The signature covers phone, unit, house number and login date joined in that order;
			// the token is sent alongside but is not part of it.
			String key = SignUtil.sign(phone + unitNo + houseNo + loginDate);
			String mobileID = DeviceIdHelper.getDeviceId2(getActivity());
			RequestLauncher.fetchTenText(phone, unitNo, houseNo, token, deviceId,
					command, extra, loginDate, key, mobileID, listener);
		}
	}

	/**
	 * Becomes true on the first visible hint, so "out" is only reported after an entry status has
	 * been sent.
	 */
	private boolean flag = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Reports an empty status when shown and "out" when hidden after having been shown.
		if (isVisibleToUser) {
			sendStatus("");
			flag = true;
		} else {
			if (flag) {
				sendStatus("out");
			}
		}
	}

	private void sendStatus(String status) {
		String host = PodControl.getInstance().getPhone();
		RequestLauncher.fetchThreeText(host, status, "", telInfoListener);
	}
}
