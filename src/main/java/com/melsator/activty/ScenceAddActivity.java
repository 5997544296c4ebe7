/*
 * Builds or edits a scene from the devices returned for the scene id passed in the intent, which
 * is empty for a new scene. Each device appears in the list with a summary line, and tapping a row
 * opens ScenceEditActivity for that device. Settings come back as ApiResult events on the main
 * thread and are merged into resultHash, which maps equipment id to time label to parameters. On
 * confirm, the name is checked, toJsonData turns resultHash into JSON and a signed request sends
 * it. A "success" reply posts EmptyHolder on EventBus and closes the screen.
 */
package com.melsator.activty;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlezo.android.activity.PodinnActivity;
import com.melsator.adapter.SceneEquipmentAdapter;
import com.melsator.api.ApiResult;
import com.melsator.api.EmptyHolder;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.ParamBean;
import com.melsator.service.EquipmentListCallback;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ValueCallback;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class ScenceAddActivity extends PodinnActivity implements OnClickListener{
	SceneEquipmentAdapter adapter;

	/**
	 * The same list instance is handed to SceneEquipmentAdapter in initView, so it is only cleared
	 * and refilled here and never reassigned; otherwise the adapter would keep showing a stale
	 * list.
	 */
	List<EquimentBean> allList = new ArrayList<EquimentBean>();
	private ListView listView;
	private ImageView backBt;
	private EditText nameEdit;
	/**
	 * Empty means a new scene; onCreate turns a missing extra into "" so both requests always
	 * receive a non-null id.
	 */
	private String scenceId = "";
	private String scenceName;
	/**
	 * Only an ApiResult event sets this; loading an existing scene leaves it false, so confirm
	 * refuses to save until at least one device has been edited on this screen.
	 */
	private boolean isEidt = false;

	/**
	 * 设备id -> 时段 -> 参数设置
	 */
	HashMap<String, HashMap<String, HashMap<String, String>>> resultHash = new HashMap<String, HashMap<String, HashMap<String, String>>>();
	TextView confBt;

	@Override
	public void onDataResult(Object attachData) {
		super.onDataResult(attachData);

	}

	/**
	 * Merges one device's edited settings into resultHash and rebuilds that device's summary text;
	 * called by EventBus on the main thread, which is why it may touch the adapter directly.
	 */
	public void onEventMainThread(ApiResult event) {
		isEidt = true;
		String equId = event.getEquipmentId();
		EquimentBean eqBean = null;
		for (EquimentBean equimentBean : allList) {
			if (equId.equals(equimentBean.getEquipmentId())) {
				eqBean = equimentBean;
				break;
			}
		}
		// Reuses the device's existing time map so that a second time label for the same device is
		// added beside the first instead of replacing it.
		HashMap<String, HashMap<String, String>> tiemsHash = resultHash
				.get(equId);
		if (tiemsHash == null) {
			tiemsHash = new HashMap<String, HashMap<String, String>>();
		}

		HashMap<String, String> paramHash = event.getParams();
		// The label that toJsonData maps to timeType "3" cannot coexist with others: setting it,
		// or setting anything while it is present, clears all earlier labels and the summary
		// first.
		if ("\u5168\u5929".equals(event.getTimeStr()) || tiemsHash.containsKey("\u5168\u5929")) {
			tiemsHash.clear();
			eqBean.setContentStr("");
		}
		tiemsHash.put(event.getTimeStr(), paramHash);
		Iterator<Entry<String, HashMap<String, String>>> iterators = tiemsHash
				.entrySet().iterator();
		// Summary format is "label:" followed by each parameter and a space, e.g. {L:{k1:"open",
		// setTemp:"24"}} gives "L:k1 24<unit suffix> ". Order follows HashMap iteration, so it is
		// unspecified.
		StringBuffer stringBuffer = new StringBuffer();
		while (iterators.hasNext()) {
			Entry<String, HashMap<String, String>> entity = iterators.next();
			HashMap<String, String> item2 = entity.getValue();
			Iterator<Entry<String, String>> iterator2 = item2.entrySet()
					.iterator();
			stringBuffer.append(entity.getKey() + ":");
			while (iterator2.hasNext()) {
				Entry<String, String> entity2 = iterator2.next();

				String key2 = entity2.getKey();
				String value2 = entity2.getValue();
				if ("setTemp".equals(key2)) {
					stringBuffer.append(value2 + "\u5ea6").append(" ");
				} else {
					stringBuffer.append(key2).append(" ");
				}

			}

		}
		eqBean.setContentStr(stringBuffer.toString());
		adapter.notifyDataSetChanged();
		// Stored under the bean's id, which equals equId because the bean was found by that id.
		resultHash.put(eqBean.getEquipmentId(), tiemsHash);
	}

	/**
	 * Handles the loaded equipment list: refills allList and rebuilds resultHash and each summary
	 * from the server's time type and parameter list.
	 */
	private EquipmentListCallback scenceEditListener = new EquipmentListCallback() {
		@Override
		public void onSuccess(List<EquimentBean> result) {
			dismissLoadingDialog();
			// A null or empty reply only dismisses the dialog; the previous list and resultHash
			// stay as they were.
			if (result != null && result.size() >= 1) {
				allList.clear();
				allList.addAll(result);
				for (EquimentBean equipment : result) {
					for (EquimentBean box : allList) {
						if (box.getEquipmentId().equals(
								equipment.getEquipmentId())) {
							HashMap<String, HashMap<String, String>> tiemsHash = new HashMap<String, HashMap<String, String>>();
							HashMap<String, String> paramHash = new HashMap<String, String>();
							List<ParamBean> item2List = equipment.getsList();
							StringBuffer stringBuffer = new StringBuffer();
							box.setsList(item2List);
							box.setTimeType(equipment.getTimeType());
							// Any timeType other than "1", "2" or "3" still files settings under
							// the "3" label, but adds no label to the summary, so the text starts
							// with ":".
							String timeStr = "\u5168\u5929";
							if("1".equals(equipment.getTimeType())){
								stringBuffer.append("\u767d\u5929");
								timeStr = "\u767d\u5929";
							}else if("2".equals(equipment.getTimeType())){
								stringBuffer.append("\u665a\u4e0a");
								timeStr = "\u665a\u4e0a";
							}else if("3".equals(equipment.getTimeType())){
								stringBuffer.append("\u5168\u5929");
								timeStr = "\u5168\u5929";
							}
							stringBuffer.append(":");
							for (ParamBean item : item2List) {
								// Here paramHash keys are display labels and values are parameter
								// codes, except setTemp, whose value is the temperature;
								// toJsonData depends on this shape.
								switch (item.getParamCode()) {
								case "open":
									stringBuffer.append(" \u5f00");
									// Open and close exclude each other: whichever appears later
									// in the list wins.
									paramHash.put("\u5f00", "open");
									paramHash.remove("\u5173");
									break;
								case "close":
									stringBuffer.append(" \u5173");
									paramHash.put("\u5173", "close");
									paramHash.remove("\u5f00");
									break;
								case "speedAuto":
									stringBuffer.append(" \u81ea\u52a8");
									paramHash.put("\u81ea\u52a8", "speedAuto");
									break;
								case "speedHigh":
									stringBuffer.append(" \u5927\u98ce");
									paramHash.put("\u5927\u98ce", "speedHigh");
									break;
								case "speedMiddle":
									stringBuffer.append(" \u4e2d\u98ce");
									paramHash.put("\u4e2d\u98ce", "speedMiddle");
									break;
								case "speedLow":
									stringBuffer.append(" \u5c0f\u98ce");
									paramHash.put("\u5c0f\u98ce", "speedLow");
									break;
								case "modeCold":
									stringBuffer.append(" \u5236\u51b7");
									paramHash.put("\u5236\u51b7", "modeCold");
									break;
								case "modeHot":
									stringBuffer.append(" \u5236\u70ed");
									paramHash.put("\u5236\u70ed", "modeHot");
									break;
								case "modeWind":
									stringBuffer.append(" \u901a\u98ce");
									paramHash.put("\u901a\u98ce", "modeWind");
									break;
								// Unlike the other entries, the temperature is appended with no
								// leading space or unit.
								case "setTemp":
									stringBuffer.append(""
											+ item.getParamValue());
									paramHash.put("setTemp",
											"" + item.getParamValue());
									break;

								default:
									break;
								}

							}
							// A device with no known parameters gets no time entry, but still gets
							// an empty map in resultHash, which toJsonData turns into no JSON
							// object at all.
							if(paramHash.size()>0){
								tiemsHash.put(timeStr, paramHash);
							}
							resultHash.put(equipment.getEquipmentId(), tiemsHash);

							String contentStr = stringBuffer.toString();
							// Content of just ":" (unmatched time type and no parameters) is shown
							// as empty. A matched label with no parameters, such as "L:", is kept.
							if (":".equals(contentStr.trim())) {
								box.setContentStr("");
							} else {
								box.setContentStr(contentStr);
							}

							break;
						}
					}
				}
				adapter.notifyDataSetChanged();
			}

		}

	};

	/**
	 * Reply to the save request: null or empty re-enables confirm silently, "success" notifies
	 * listeners and closes, and any other text is shown as a toast and confirm is re-enabled.
	 */
	private ValueCallback scenceListener = new ValueCallback() {
		@Override
		public void onSuccess(String result) {
			dismissLoadingDialog();
			if (result == null || "".equals(result)) {
				confBt.setEnabled(true);
			} else if ("success".equals(result)) {
				EventBus.getDefault().post(new EmptyHolder());
				finish();
			} else {
				confBt.setEnabled(true);
				Toast toast = Toast
						.makeText(getApplicationContext(), result, Toast.LENGTH_LONG);
				toast.show();
			}

		}

	};

	/**
	 * Flattens resultHash into {"equs":[...]} with one object per device and time label. Each
	 * parameter is completed from the device's pList, e.g. {"e1":{L3:{x:"open", setTemp:"24"}}}
	 * becomes one object with timeType "3", equipmentId "e1", its name, and params holding open's
	 * stored paramValue and setTemp with "24".
	 */
	private JSONObject toJsonData() {
		JSONArray equArray = new JSONArray();

		Iterator<Entry<String, HashMap<String, HashMap<String, String>>>> iterator = resultHash
				.entrySet().iterator();

		while (iterator.hasNext()) {
			Entry<String, HashMap<String, HashMap<String, String>>> entry = iterator
					.next();
			String key = entry.getKey();
			HashMap<String, HashMap<String, String>> item = entry.getValue();
			Iterator<Entry<String, HashMap<String, String>>> iterator2 = item
					.entrySet().iterator();
			while (iterator2.hasNext()) {
				JSONObject equipmentObject = new JSONObject();
				Entry<String, HashMap<String, String>> entry2 = iterator2
						.next();
				String timeStr = entry2.getKey();
				// An unrecognised label produces an object without timeType.
				if ("\u5168\u5929".equals(timeStr)) {
					equipmentObject.put("timeType", "3");
				} else if ("\u767d\u5929".equals(timeStr)) {
					equipmentObject.put("timeType", "1");
				} else if ("\u665a\u4e0a".equals(timeStr)) {
					equipmentObject.put("timeType", "2");
				}
				HashMap<String, String> item2 = entry2.getValue();
				EquimentBean equ = null;
				for (EquimentBean equimentBean : allList) {
					if (key.equals(equimentBean.getEquipmentId())) {
						equ = equimentBean;
						break;
					}
				}
				equipmentObject.put("equipmentId", key);
				equipmentObject.put("equipmentName", equ.getEquipmentName());
				List<ParamBean> paramList = equ.getpList();
				Iterator<Entry<String, String>> iterator3 = item2.entrySet()
						.iterator();
				JSONArray paramJsonArray = new JSONArray();
				while (iterator3.hasNext()) {
					JSONObject paramJson = new JSONObject();
					Entry<String, String> entry3 = iterator3.next();
					String paramCode = entry3.getKey();
					String paramValue = entry3.getValue();
					// For setTemp the key identifies the parameter and the map value is sent as
					// paramValue; for all other entries the map value is the paramCode and
					// paramValue comes from pList.
					if ("setTemp".equals(paramCode)) {
						for (ParamBean paramBean : paramList) {
							if ("setTemp".equals(paramBean.getParamCode())) {
								paramJson.put("currentState",
										paramBean.getCurrentState());
								paramJson.put("paramCode", "setTemp");
								paramJson.put("paramValue", paramValue);
								paramJson.put("paramKey", paramBean.getParamKey());
								paramJsonArray.add(paramJson);
								break;
							}
						}
					} else {
						// A code with no match in pList is silently left out of params.
						for (ParamBean paramBean : paramList) {
							if (paramValue.equals(paramBean.getParamCode())) {
								paramJson.put("currentState",
										paramBean.getCurrentState());
								paramJson.put("paramCode", paramValue);
								paramJson.put("paramValue",
										paramBean.getParamValue());
								paramJson.put("paramKey", paramBean.getParamKey());
								paramJsonArray.add(paramJson);
								break;
							}
						}
					}
					// "params" is set only inside the loop, so a time entry with an empty
					// parameter map yields an object with no params key.
					equipmentObject.put("params", paramJsonArray);

				}

				equArray.add(equipmentObject);
			}
		}
		JSONObject result = new JSONObject();
		result.put("equs", equArray);
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.melsator_scence_add_ayout);
		// Registered before the load starts so edit results are delivered for the whole life of
		// the activity.
		EventBus.getDefault().register(this);
		scenceId = getIntent().getStringExtra("scenceId");
		scenceName = getIntent().getStringExtra("scenceName");
		// Views and the adapter must exist before getEidtScnece, because its callback calls
		// adapter.notifyDataSetChanged.
		initView();
		if (scenceId != null && !"".equals(scenceId)) {
			getEidtScnece();
		} else {
			scenceId = "";
			getEidtScnece();
		}
	}

	private void initView() {
		listView = (ListView) findViewById(R.id.listView);
		adapter = new SceneEquipmentAdapter(this, allList);
		listView.setAdapter(adapter);
		backBt = (ImageView) findViewById(R.id.backBt);
		confBt = (TextView) findViewById(R.id.confButton);
		nameEdit = (EditText) findViewById(R.id.nameEidt);
		if (scenceName != null) {
			nameEdit.setText("" + scenceName);
		}
		backBt.setOnClickListener(this);
		confBt.setOnClickListener(this);

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				Intent intent = new Intent(ScenceAddActivity.this,
						ScenceEditActivity.class);
				// The cast only succeeds if EquimentBean implements Serializable; otherwise a
				// ClassCastException is thrown when a row is tapped.
				intent.putExtra("equipment",
						(Serializable) allList.get(index));
				startActivity(intent);

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Unregistering stops EventBus from delivering further events to this finished
			// activity; any exception it throws is ignored.
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}

	}

	private void saveScence() {

		// Credentials come from the "HostInfo" preferences; the signature covers phone + unitNo +
		// houseNo + loginDate concatenated in that order, and saveScence and getEidtScnece compute
		// it the same way.
		SharedPreferences shareData = getSharedPreferences("HostInfo",
				Activity.MODE_PRIVATE);
		String phone = shareData.getString("phone", "12345678901");
		String token = shareData.getString("token", "");
		String host = shareData.getString("unitNo", "");
		String hourseNo = shareData.getString("houseNo", "");
		String lastDate = shareData.getString("loginDate", "");

		String sign = SignUtil.sign(phone + host + hourseNo + lastDate);
		// scenceId is "" for a new scene, and the JSON body is built at call time from the current
		// resultHash.
		RequestLauncher.fetchTenValue(phone, host, hourseNo, lastDate, sign,
				token, DeviceIdHelper.getDeviceId2(this),
				nameEdit.getText().toString(), scenceId,
				toJsonData().toJSONString(), scenceListener);
		showLoadingDialog();
	}

	private void getEidtScnece() {

		SharedPreferences shareData = getSharedPreferences("HostInfo",
				Activity.MODE_PRIVATE);
		String phone = shareData.getString("phone", "12345678901");
		String token = shareData.getString("token", "");
		String host = shareData.getString("unitNo", "");
		String hourseNo = shareData.getString("houseNo", "");
		String lastDate = shareData.getString("loginDate", "");

		String sign = SignUtil.sign(phone + host + hourseNo + lastDate);
		// Loads the device list for the scene; scenceEditListener receives the result and
		// dismisses the dialog shown next.
		RequestLauncher.loadEquipmentList(this, phone, host, hourseNo,
				scenceId, lastDate, sign, token,
				DeviceIdHelper.getDeviceId2(this), scenceEditListener);
		showLoadingDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBt:
			finish();
			break;
		case R.id.confButton:

			// Checks run in order: empty name, more than 6 characters, no settings changed yet.
			// Confirm is disabled before sending to block a second submit. Any non-success reply
			// enables it again.
			if ("".equals(nameEdit.getText().toString())) {
				// The literal 1 equals Toast.LENGTH_LONG.
				Toast toast = Toast.makeText(getApplicationContext(), "\u8bf7\u5148\u8f93\u5165\u540d\u79f0",
						1);
				toast.show();
			} else if (nameEdit.getText().toString().length() > 6) {
				Toast toast = Toast.makeText(getApplicationContext(),
						"\u540d\u79f0\u4e0d\u80fd\u591a\u4e8e6\u4e2a\u5b57\u7b26", Toast.LENGTH_LONG);
				toast.show();
			}else if(!isEidt){
				Toast toast = Toast.makeText(getApplicationContext(),
						"\u8bf7\u5148\u8bbe\u7f6e\u8bbe\u5907\u72b6\u6001", Toast.LENGTH_LONG);
				toast.show();
			} else {
				confBt.setEnabled(false);
				saveScence();
			}
			break;
		default:
			break;
		}
	}
}
