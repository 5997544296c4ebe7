/*
 * Shows the user's scene modes in a swipe list and sends pin, delete and status requests for them.
 * Every request reads the login fields from the "HostInfo" preferences and signs phone + unitNo +
 * houseNo + loginDate with SignUtil. A successful pin or delete posts an EmptyHolder on the
 * default EventBus. This activity receives that event in onEventMainThread and reloads the list
 * through getScenceMethod. The reload refills mList in place, which is the same list object the
 * adapter draws from.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.Toaster;
import com.lorlezo.android.activity.PodinnActivity;
import com.melsator.adapter.SceneModeAdapter;
import com.melsator.api.EmptyHolder;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.ModeBean;
import com.melsator.service.ModeListCallback;
import com.melsator.service.ModeStatusCallback;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResponseCallback;
import com.melsator.service.ResultListener;
import com.melsator.service.ValueCallback;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;
import com.melsator.view.swipe.SwipeMenu;
import com.melsator.view.swipe.SwipeMenuCreator;
import com.melsator.view.swipe.SwipeMenuItem;
import com.melsator.view.swipe.SwipeMenuItemClickListener;
import com.melsator.view.swipe.SwipeMenuListView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the back and add buttons and as the row click listener of the
 * list.
 */
public class ScenceActivity extends PodinnActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ImageView backBt;
	private TextView addBt;
	private SwipeMenuListView listView;
	/**
	 * The adapter is built over this exact list object, so later updates must change its contents
	 * rather than assign a new list.
	 */
	List<ModeBean> mList = new ArrayList<ModeBean>();
	SceneModeAdapter adapter;
	/**
	 * Equipment list taken from the intent, only forwarded to the add and edit screens.
	 */
	private List<EquimentBean> allList = new ArrayList<EquimentBean>();
	/**
	 * Starts at -1 and is set when a delete is requested from a swipe menu.
	 */
	int indexDel = -1;
	/**
	 * Nothing in this class adds entries to this map; modeServiceListener only looks up keys in
	 * it.
	 */
	Map<String, View> hashMap = new HashMap<String, View>();

	/**
	 * Handles replies to controlMethod: an empty reply shows a fixed hint toast, a non-empty reply
	 * is shown as a toast and clears "isFromScan", and null is ignored.
	 */
	private ResultListener controlServiceListener = new ResultListener() {
		@Override
		public void onSuccess(String product) {
			if (product != null) {
				if ("".equals(product)) {
					Toast.makeText(getApplicationContext(),
							"请连接酒店wifi重试,萌萌哒!", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getApplicationContext(), product,
							Toast.LENGTH_LONG).show();
					SharedPreferences.Editor sharedata = getSharedPreferences(
							"HostInfo", Context.MODE_PRIVATE).edit();
					sharedata.putString("isFromScan", "");
					sharedata.commit();
				}
			}
		}

		// Has no effect for this screen.
		public void onFoucusSuccess(List<String> wdList) {
		}
	};
	
	
	/**
	 * Handles the pin reply: "success" triggers a reload through EmptyHolder, other non-empty text
	 * is shown as a toast, and null or empty replies are ignored.
	 */
	private ValueCallback scenceListener = new ValueCallback() {
		@Override
		public void onSuccess(String product) {
			if (product != null && !"".equals(product)) {
				if ("success".equals(product)) {
					EventBus.getDefault().post(new EmptyHolder());
				} else {
					Toast.makeText(getApplicationContext(), product,Toast.LENGTH_LONG).show();
				}
			}

		}
	};
	
	private ResponseCallback scenceDelListener = new ResponseCallback() {
		
		@Override
		public void onSuccess(String repn) {
			if (repn != null && !"".equals(repn)) {
			 if ("success".equals(repn)) {
					// indexDel is the current row of the scene this reply belongs to, or -1 if it is
					// no longer listed. On "success" that row is dropped locally and the list is then
					// reloaded via EmptyHolder. Any other non-empty text is shown as a toast, and null
					// or empty replies are ignored.
					if (indexDel >= 0) {
						mList.remove(indexDel);
					}
					adapter.notifyDataSetChanged();
					EventBus.getDefault().post(new EmptyHolder());
				} else {
					Toast.makeText(getApplicationContext(), repn,Toast.LENGTH_LONG).show();
				}
			}
		}
	};
	
	/**
	 * A null reply clears "isFromScan". A non-empty reply that matches a key in hashMap checks
	 * that ToggleButton, and any other reply is ignored.
	 */
	private ModeStatusCallback modeServiceListener = new ModeStatusCallback() {
		
		@Override
		public void onSuccess(String resultmsg) {
			if (resultmsg == null) {
				SharedPreferences.Editor sharedata = getSharedPreferences(
						"HostInfo", Context.MODE_PRIVATE).edit();
				sharedata.putString("isFromScan", "");
				sharedata.commit();
			} else {
				if (!"".equals(resultmsg)) {
					if (hashMap.containsKey(resultmsg)) {
						final ToggleButton togBtn = (ToggleButton) hashMap
								.get(resultmsg);
						togBtn.setChecked(true);
					}
				}
			}
		}
	};
	
	/**
	 * EventBus calls this method on the main thread, so the reload and its adapter update run on
	 * the UI thread.
	 */
	public void onEventMainThread(EmptyHolder holder) {
		getScenceMethod();
	}

	@Override
	public void onDataResult(Object result) {
		super.onDataResult(result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.melsator_scence_layout);
		// Registered here and unregistered in onDestroy, so reload events reach this activity only
		// while it exists.
		EventBus.getDefault().register(this); // 注册
		// Both extras are unchecked casts of whatever the caller put into the intent.
		allList = (List<EquimentBean>) getIntent().getSerializableExtra(
				"allList");
		mList = (List<ModeBean>) getIntent().getSerializableExtra("mList");
		// initView has to run after mList is read from the intent, because the adapter binds to
		// that list object.
		initView();
		initData();
	}

	private void initView() {
		listView = (SwipeMenuListView) findViewById(R.id.listView);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// Index 0 is the pin item and index 1 is the delete item, in the order the creator
				// adds them.
				switch (index) {
				case 0:
					scenceTop(mList.get(position).getId());
					break;
				case 1:
					if (mList.get(position).isSystem()) {
						Toaster.showShort(ScenceActivity.this, "系统自定义场景，不能删除");
					} else {
						scenceDel(mList.get(position).getId());
						// Only a hint. The reply callback in scenceDel works out the row again
						// from the scene id.
						indexDel = position;
					}
					break;
				}

			}
		});
		adapter = new SceneModeAdapter(this, mList);
		listView.setAdapter(adapter);
		backBt = (ImageView) findViewById(R.id.backBt);
		backBt.setOnClickListener(this);
		addBt = (TextView) findViewById(R.id.addBt);
		addBt.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any failure to unregister is swallowed, so it never stops the activity from being
		// destroyed.
		try {
			EventBus.getDefault().unregister(this); // 解注册
		} catch (Throwable e) {
		}
	}


	/**
	 * Each row gets two 60dp items with white 16-size titles, a pin item and then a delete item.
	 */
	SwipeMenuCreator creator = new SwipeMenuCreator() {
		@Override
		public void create(SwipeMenu menu) {
			SwipeMenuItem topItem = new SwipeMenuItem(ScenceActivity.this);
			topItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0xC1, 0x00)));
			topItem.setWidth(dp2px(60));
			topItem.setTitle("置顶");
			topItem.setTitleSize(16);
			topItem.setTitleColor(Color.WHITE);
			SwipeMenuItem deleteItem = new SwipeMenuItem(ScenceActivity.this);
			deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x38, 0x24)));
			deleteItem.setWidth(dp2px(60));
			deleteItem.setTitle("删除");
			deleteItem.setTitleSize(16);
			deleteItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(topItem);
			menu.addMenuItem(deleteItem);
		}
	};
	

	/**
	 * 场景置顶
	 * @param scenceId
	 */
	final void scenceTop(String scenceId) {
		// The token and device id travel next to the signature but are not part of the signed
		// string.
		SharedPreferences sharedata = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phone = sharedata.getString("phone", "12345678901"); // 获取手机号码
		String token = sharedata.getString("token", "");
		String unitNo = sharedata.getString("unitNo", "");
		String houseNo = sharedata.getString("houseNo", "");
		String loginDate = sharedata.getString("loginDate", "");
		RequestLauncher.fetchEightValue(phone, unitNo, houseNo, loginDate,
				SignUtil.sign(phone + unitNo + houseNo + loginDate), token,
				DeviceIdHelper.getDeviceId2(this), scenceId, scenceListener);
	}

	/**
	 * 场景删除
	 * @param scenceId
	 */
	final void scenceDel(final String scenceId) {
		SharedPreferences sharedata = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phone = sharedata.getString("phone", "12345678901"); // 获取手机号码
		String token = sharedata.getString("token", "");
		String unitNo = sharedata.getString("unitNo", "");
		String houseNo = sharedata.getString("houseNo", "");
		String loginDate = sharedata.getString("loginDate", "");
		RequestLauncher.fetchEightResponse(phone, unitNo, houseNo, loginDate,
				SignUtil.sign(phone + unitNo + houseNo + loginDate), token,
				DeviceIdHelper.getDeviceId2(this), scenceId, new ResponseCallback() {
					@Override
					public void onSuccess(String repn) {
						// The position can go stale if the list reloads before the reply arrives.
						// For example, deleting B at position 1 in [A,B,C] gives index 0 if a
						// reload has already left [B,C], and -1 if B is gone.
						indexDel = indexOfScene(scenceId);
						scenceDelListener.onSuccess(repn);
					}
				});
	}

	/**
	 * Linear scan that returns the first row whose id equals scenceId, or -1 for a null id or no
	 * match.
	 */
	private int indexOfScene(String scenceId) {
		for (int i = 0; i < mList.size(); i++) {
			if (scenceId != null && scenceId.equals(mList.get(i).getId())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sends wifimac and deviceId with the login fields, in an argument order that differs from the
	 * other requests, and replies go to controlServiceListener.
	 */
	private void controlMethod(String wifimac, String deviceId) {
		SharedPreferences sharedata = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phone = sharedata.getString("phone", "12345678901"); // 获取手机号码
		String token = sharedata.getString("token", "");
		String unitNo = sharedata.getString("unitNo", "");
		String houseNo = sharedata.getString("houseNo", "");
		String loginDate = sharedata.getString("loginDate", "");
		RequestLauncher.fetchNineText(phone, unitNo, houseNo, token, wifimac,
				loginDate,
				SignUtil.sign(phone + unitNo + houseNo + loginDate),
				DeviceIdHelper.getDeviceId2(this), deviceId,
				controlServiceListener);
	}

	/**
	 * Asks for the current mode status and hands the reply to modeServiceListener.
	 */
	private void initData() {
		new HashMap<String, Object>();
		SharedPreferences sharedata = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phone = sharedata.getString("phone", "12345678901"); // 获取手机号码
		String token = sharedata.getString("token", "");
		String unitNo = sharedata.getString("unitNo", "");
		String houseNo = sharedata.getString("houseNo", "");
		String loginDate = sharedata.getString("loginDate", "");
		RequestLauncher.fetchSevenTextWithZ(phone, unitNo, houseNo, token, loginDate,
				SignUtil.sign(phone + unitNo + houseNo + loginDate), DeviceIdHelper.getDeviceId2(this),
				modeServiceListener);
	}
	
	
	/**
	 * 获取场景列表
	 */
	private void getScenceMethod() {
		SharedPreferences sharedata = getSharedPreferences("HostInfo",Context.MODE_PRIVATE);
		String phone = sharedata.getString("phone", "12345678901"); // 获取手机号码
		String token = sharedata.getString("token", "");
		String unitNo = sharedata.getString("unitNo", "");
		String houseNo = sharedata.getString("houseNo", "");
		String loginDate = sharedata.getString("loginDate", "");
		// The fifth argument is sent as an empty string, and the reply goes to scenceAllListener.
		RequestLauncher.loadModes(this, phone, unitNo,houseNo, "", loginDate,
				SignUtil.sign(phone + unitNo + houseNo + loginDate), token,
				DeviceIdHelper.getDeviceId2(this), scenceAllListener);

	}
	
	/**
	 * Clearing and refilling the shared list keeps the adapter's reference valid, and a null
	 * response leaves the current rows as they are.
	 */
	private ModeListCallback scenceAllListener = new ModeListCallback() {
		@Override
		public void onSuccess(List<ModeBean> response) {

			if (response != null) {
				mList.clear();
				mList.addAll(response);
				adapter.notifyDataSetChanged();
			}
		}
	};
	

	/**
	 * Converts with the screen density and truncates, so 60dp at density 2.0 gives 120px and at
	 * 1.5 gives 90px.
	 */
	final int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBt:
			finish();
			break;
		case R.id.addBt:
			Intent scenceIntent = new Intent(ScenceActivity.this,ScenceAddActivity.class);
			// The add screen receives only the equipment list, while the edit path below also
			// sends the scene id and name.
			scenceIntent.putExtra("allList", (Serializable) allList);
			startActivity(scenceIntent);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// System scenes show a toast instead of opening the editor, the same rule the swipe menu's
		// delete path applies.
		ModeBean mb = mList.get(position);
		if (mb.isSystem()) {
			Toaster.showShort(ScenceActivity.this, "系统自定义场景，不能编辑");
		} else {
			Intent scenceIntent = new Intent(ScenceActivity.this,ScenceAddActivity.class);
			scenceIntent.putExtra("allList", (Serializable) allList);
			scenceIntent.putExtra("scenceId", mb.getId());
			scenceIntent.putExtra("scenceName", mb.getName());
			startActivity(scenceIntent);
		}

	}
}
