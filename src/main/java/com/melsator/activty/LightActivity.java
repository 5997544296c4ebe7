/*
 * Builds a list of light rows from the equipment beans it is given and sends light commands and a
 * periodic host request. Once headView, lightContainer and equipments are set, setupView sets the
 * header title, inflates one row per bean, sends a login request and starts a timer that runs
 * LightRefreshTask every 60 seconds. Row listeners and the timer task are constructed with this
 * activity. requestHostLogin and sendCommand both sign their request from the HostInfo preferences
 * and report to loginCallback and controlCallback. The activity is registered with EventBus from
 * onCreate until onDestroy.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.otto.UpdteMyCollectionEvent;
import com.lorlezo.android.parsers.SearchHotelsByMapParser;
import com.lorlezo.android.views.HeadView;
import com.melsator.bean.EquimentBean;
import com.melsator.service.EquipmentListener;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultListener;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;
import com.melsator.view.WiperSwitch;
import com.melsator.view.WiperSwitchListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class LightActivity extends PodinnActivity implements WiperSwitchListener {

	HeadView headView;
	LinearLayout lightContainer;
	List<EquimentBean> equipments;
	/**
	 * It is created in setupView and cancelled in onDestroy, and its task runs on the Timer's own
	 * thread, not the UI thread.
	 */
	private Timer refreshTimer;
	// keys: index for the toggle, index + "v" for the seek bar, index + "s" for the sun icon
	Map<String, View> itemViews = new HashMap<String, View>();
	boolean active = true;

	/**
	 * EventBus delivers UpdteMyCollectionEvent here on the main thread once the activity is
	 * registered in onCreate, and the body does nothing with it.
	 */
	public void onEventMainThread(UpdteMyCollectionEvent event) {
	}

	void setupView() {
		headView.setTitle("灯光控制");
		buildLightItems();
		this.requestHostLogin();
		
		refreshTimer = new Timer();
		LightRefreshTask refreshTask = new LightRefreshTask(this);
		// The first run comes after 60000 ms and then every 60000 ms until refreshTimer.cancel in
		// onDestroy.
		refreshTimer.schedule(refreshTask, 60000L, 60000L);
	}

	private void buildLightItems() {
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < equipments.size(); i++) {
			EquimentBean item = equipments.get(i);
			// Beans whose pList has more than four entries get the dimmer row with a toggle, seek
			// bar and sun icon, and four or fewer get a plain toggle row. For example, a bean with
			// 5 entries at index 2 stores its views under "2", "2v" and "2s".
			if (item.getpList().size() > 4) {
				View convertView = inflater.inflate(R.layout.light_item_br, null);
				TextView lightName = (TextView) convertView.findViewById(R.id.lightName);
				SeekBar lightSeekb = (SeekBar) convertView.findViewById(R.id.lightSeekBar);
				itemViews.put(i + "v", lightSeekb);
				// The seek bar starts disabled, and DimmerToggleListener receives it together with
				// the sun icon so the toggle can change both.
				lightSeekb.setEnabled(false);
				ToggleButton lightValue = (ToggleButton) convertView.findViewById(R.id.lightVlue);
				itemViews.put("" + i, lightValue);
				ImageView sunView = (ImageView) convertView.findViewById(R.id.lightSun);
				itemViews.put(i + "s", sunView);
				View viewLine = convertView.findViewById(R.id.viewLine);
				lightName.setText(item.getEquipmentName());

				// Only the last row hides its divider, so with 3 beans rows 0 and 1 show it and
				// row 2 does not.
				if (i == equipments.size() - 1) {
					viewLine.setVisibility(View.GONE);
				} else {
					viewLine.setVisibility(View.VISIBLE);
				}
				lightSeekb.setOnSeekBarChangeListener(new LightSeekBarListener(this, item));

				lightValue.setOnCheckedChangeListener(new DimmerToggleListener(this, item, sunView, lightSeekb));

				lightContainer.addView(convertView);
			} else {
				View convertView = inflater.inflate(R.layout.light_item, null);

				TextView lightName = (TextView) convertView.findViewById(R.id.lightName);
				ToggleButton lightValue = (ToggleButton) convertView.findViewById(R.id.lightVlue);
				View viewLine = convertView.findViewById(R.id.viewLine);

				lightName.setText(item.getEquipmentName());
				itemViews.put("" + i, lightValue);

				if (i == equipments.size() - 1) {
					viewLine.setVisibility(View.GONE);
				} else {
					viewLine.setVisibility(View.VISIBLE);
				}
				lightValue.setOnCheckedChangeListener(new LightToggleListener(this, item));

				lightContainer.addView(convertView);
			}
		}
	}

	@Override
	public void onDataResult(Object obj) {
		super.onDataResult(obj);

		// The loading dialog is dismissed for every result passed in, whatever its type.
		this.dismissLoadingDialog();

		if (obj instanceof SearchHotelsByMapParser) {
			SearchHotelsByMapParser resp = (SearchHotelsByMapParser) obj;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This registration pairs with the unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		refreshTimer.cancel();
		// Any Throwable from unregister is caught and dropped, so onDestroy still returns
		// normally.
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}
	}

	@Override
	public void OnChanged(WiperSwitch wiperSwitch, boolean checked) {
	}

	/**
	 * Both callbacks are created along with the instance and hold this activity for its whole
	 * life.
	 */
	private EquipmentListener loginCallback = new LightLoginCallback(this);
	
	private ResultListener controlCallback = new LightControlCallback(this);

	/**
	 * Reads the saved host session from the private HostInfo preferences, and a missing key falls
	 * back to the default shown, so an absent token or login date is sent as an empty string.
	 */
	final void requestHostLogin() {

		Map<String, View> cache = new HashMap<String, View>();		

		// read the hostinfo
		SharedPreferences share = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phoneNo = share.getString("phone", "12345678901");
		String token = share.getString("token", "");
		String roomId = share.getString("unitNo", "");
		String doorPlateNo = share.getString("houseNo", "");
		String nowtime = share.getString("loginDate", "");

		// The signed string joins phone, unit, house number and login date in that order, and
		// sendCommand builds the same string, so both requests sign the same values.
		String signKey = phoneNo + roomId + doorPlateNo + nowtime;
		String md5Key = SignUtil.sign(signKey);
		String deviceCode = DeviceIdHelper.getDeviceId2(this);

		String style = "2";
		// Passes this activity as the context and loginCallback as the listener, with style sent
		// as the literal "2".
		RequestLauncher.loadEquipmentsWithContext(this, phoneNo, roomId, doorPlateNo, token, style, nowtime, md5Key, deviceCode, loginCallback);

	}

	/**
	 * Sends one command for equipId using the same stored session and signature as
	 * requestHostLogin, and the outcome goes to controlCallback.
	 */
	final void sendCommand(String equipId, String typeid, String tvMenu) {

		SharedPreferences share = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String accountId = share.getString("phone", "12345678901");
		String token = share.getString("token", "");
		String unitNo = share.getString("unitNo", "");
		String houseNo = share.getString("houseNo", "");
		String nowtime = share.getString("loginDate", "");

		String signKey = accountId + unitNo + houseNo + nowtime;
		String md5Key = SignUtil.sign(signKey);
		String deviceCode = DeviceIdHelper.getDeviceId2(this);

		RequestLauncher.fetchTenText(accountId, unitNo, houseNo, token, equipId, typeid, tvMenu, nowtime, md5Key, deviceCode, controlCallback);
	}

}
