/*
 * Dialog that shows scene modes in a grid and sends on/off commands for them. setData must supply
 * the equipment, all modes and selected modes before onCreate, because onCreate builds the
 * SceneGridAdapter from selectedModes. After that, replacing the lists does not change the grid.
 * SceneItemClickListener reads these package-private fields and calls sendModeCommand, whose reply
 * is shown by ToastCallback. refresh redraws the grid after the selected modes change.
 */
package com.melsator.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.melsator.adapter.SceneGridAdapter;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.ModeBean;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class SceneDialog extends Dialog {

	private ImageView dismissButton;
	private GridView sceneGrid;
	Context context;
	List<EquimentBean> equipments = new ArrayList<EquimentBean>();
	List<ModeBean> modes = new ArrayList<ModeBean>();
	List<ModeBean> selectedModes = new ArrayList<ModeBean>();
	SceneGridAdapter adapter;

	/**
	 * The callback keeps a reference to this dialog so its toast can use the dialog's context.
	 */
	private ResultListener callback = new ToastCallback(this);

	public SceneDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public void setData(List<EquimentBean> equipments, List<ModeBean> modes,
			List<ModeBean> sModes) {
		this.selectedModes = sModes;
		this.modes = modes;
		this.equipments = equipments;
	}

	/**
	 * Does nothing until onCreate has created the adapter.
	 */
	public void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT values, so the window spans
		// the full width and wraps its content height.
		this.getWindow().setLayout(-1, -2);
		setContentView(R.layout.melsator_scence_dialog);
		dismissButton = (ImageView) findViewById(R.id.dismissBt);
		sceneGrid = (GridView) findViewById(R.id.scenceGrid);
		dismissButton.setOnClickListener(new DismissClickListener(this));
		adapter = new SceneGridAdapter(context, selectedModes);
		sceneGrid.setAdapter(adapter);

		sceneGrid.setOnItemClickListener(new SceneItemClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public Bundle onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	/**
	 * Reads the login details saved in the "HostInfo" preferences, signs them with SignUtil and
	 * sends the mode id with isOn ("true" or "false") and the device id through RequestLauncher.
	 * Missing values default to "", and the phone defaults to a fixed number.
	 */
	final void sendModeCommand(String modeId, String isOn) {
		SharedPreferences pref = context.getSharedPreferences("HostInfo",
				Context.MODE_PRIVATE);
		String phone = pref.getString("phone", "12345678901");
		String unitToken = pref.getString("token", "");
		String unitNo = pref.getString("unitNo", "");
		String houseNo = pref.getString("houseNo", "");
		String lastLoginTime = pref.getString("loginDate", "");
		// The order of the parts is fixed: phone "p", unit "u", house "h" and login date "d" give
		// "puhd" as the string to sign.
		String signStr = phone + unitNo + houseNo + lastLoginTime;
		
		String pwd = SignUtil.sign(signStr);

		RequestLauncher.fetchNineText(phone, unitNo, houseNo, unitToken, modeId, lastLoginTime, pwd, DeviceIdHelper.getDeviceId2(context), isOn,callback);

	}

}
