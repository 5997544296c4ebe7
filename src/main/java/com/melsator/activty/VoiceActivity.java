package com.melsator.activty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodinnActivity;
import com.melsator.service.ContentCallback;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultListener;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice control of the room. It shows the names of the equipment that takes voice commands and
 * sends each spoken sentence to the room, listing the sentence and the room's reply. Speech
 * input is a device: here the sentence is typed into the input line.
 */
public class VoiceActivity extends PodinnActivity implements OnClickListener {
	private TextView voiceNames;
	private EditText voiceInput;
	private ArrayAdapter<String> adapter;
	private List<String> messages = new ArrayList<String>();

	private ContentCallback namesListener = new ContentCallback() {
		@Override
		public void onSuccess(String content) {
			voiceNames.setText(content);
		}
	};

	private ResultListener voiceListener = new ResultListener() {
		@Override
		public void onSuccess(String result) {
			// An empty reply means the room could not be reached.
			if (result == null || "".equals(result)) {
				messages.add("请连接酒店wifi重试,萌萌哒!");
			} else {
				messages.add(result);
			}
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.melsator_voice_layout);
		voiceNames = (TextView) findViewById(R.id.voiceNames);
		voiceInput = (EditText) findViewById(R.id.voiceInput);
		ListView listView = (ListView) findViewById(R.id.listView);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages);
		listView.setAdapter(adapter);
		((ImageView) findViewById(R.id.backBt)).setOnClickListener(this);
		((TextView) findViewById(R.id.voiceBt)).setOnClickListener(this);
		SharedPreferences hostInfo = getSharedPreferences("HostInfo", 0);
		RequestLauncher.fetchContent(hostInfo.getString("unitNo", ""), hostInfo.getString("houseNo", ""), namesListener);
	}

	private void sendVoice(String words) {
		SharedPreferences hostInfo = getSharedPreferences("HostInfo", 0);
		String phone = hostInfo.getString("phone", "");
		String token = hostInfo.getString("token", "");
		String unitNo = hostInfo.getString("unitNo", "");
		String houseNo = hostInfo.getString("houseNo", "");
		String loginDate = hostInfo.getString("loginDate", "");
		String md5 = SignUtil.sign(phone + unitNo + houseNo + loginDate);
		RequestLauncher.fetchElevenText(phone, unitNo, houseNo, token, "", "", "", loginDate, md5,
				DeviceIdHelper.getDeviceId2(this), words, voiceListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBt:
			finish();
			break;
		case R.id.voiceBt:
			String words = voiceInput.getText().toString().trim();
			if (!"".equals(words)) {
				messages.add(words);
				adapter.notifyDataSetChanged();
				voiceInput.setText("");
				sendVoice(words);
			}
			break;
		default:
			break;
		}
	}
}
