/*
 * The screen runs a short loop: onCreate builds the chat list and asks RequestLauncher for the
 * names shown in voiceNames, and each tap on the voice button clears the speech buffer and starts
 * the recognizer. recognizerListener collects fragments in spoken until the last one arrives, then
 * posts that sentence as the guest's message and passes it to sendVoice. sendVoice signs the room
 * details kept in the "HostInfo" preferences and sends them with the sentence, and voiceListener
 * posts the reply as the room's message. messages is the one list behind the chat adapter, so
 * every message goes through addMessage, which needs the adapter that onCreate creates.
 */
package com.melsator.activty;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.lorlezo.android.activity.PodinnActivity;
import com.melsator.adapter.ChatAdapter;
import com.melsator.bean.MenuItem;
import com.melsator.service.ContentCallback;
import com.melsator.service.RequestLauncher;
import com.melsator.service.ResultListener;
import com.melsator.ui.DeviceIdHelper;
import com.melsator.ui.SignUtil;
import com.melsator.ui.WordParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Voice control of the room. It shows the names of the equipment that takes voice commands and
 * sends each spoken sentence (the recogniser's JSON read by WordParser) to the room, showing the
 * sentence on the right and the room's reply on the left of the chat.
 */
public class VoiceActivity extends PodinnActivity implements OnClickListener {
	/**
	 * Shows the text of the content request made in onCreate, exactly as namesListener receives
	 * it.
	 */
	private TextView voiceNames;
	private SpeechRecognizer recognizer;
	private ChatAdapter adapter;
	/**
	 * The list the ChatAdapter draws from; it only grows, one entry per addMessage call.
	 */
	private List<MenuItem> messages = new ArrayList<MenuItem>();
	/**
	 * Holds the fragments of one utterance; onClick clears it before each session and onResult
	 * clears it after the last fragment.
	 */
	private StringBuilder spoken = new StringBuilder();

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
				// An empty or null reply is shown as a fixed prompt on the room side instead of a
				// blank bubble.
				addMessage("请连接酒店wifi重试,萌萌哒!", true);
			} else {
				addMessage(result, true);
			}
		}
	};

	private RecognizerListener recognizerListener = new RecognizerListener() {
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Every fragment, including the last one, is appended first, so the sentence is only
			// complete once isLast is true.
			spoken.append(WordParser.parseWords(results.getResultString()));
			if (!isLast) {
				return;
			}
			// The buffer is read and then cleared before sending, so the next utterance does not
			// begin with the old words.
			String words = spoken.toString();
			spoken.setLength(0);
			// A session that produced no words, for example silence, is neither shown nor sent.
			if (!"".equals(words)) {
				addMessage(words, false);
				sendVoice(words);
			}
		}

		@Override
		public void onError(SpeechError error) {
			// Errors only raise a toast; text left over in spoken is dropped on the next button
			// press.
			Toast.makeText(getApplicationContext(), error.getPlainDescription(false), Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onVolumeChanged(int volume, byte[] data) {
		}

		@Override
		public void onBeginOfSpeech() {
		}

		@Override
		public void onEndOfSpeech() {
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		}
	};

	/**
	 * The room's words show on the left (enabled), the guest's on the right.
	 */
	private void addMessage(String text, boolean fromRoom) {
		MenuItem message = new MenuItem();
		// Both labels are fixed strings; the fromRoom flag chooses the sender's label.
		message.setTitle(fromRoom ? "客房" : "我");
		// The time of posting, as hours and minutes, for example "14:05".
		message.setSubtitle(new SimpleDateFormat("HH:mm").format(new Date()));
		// The message text is kept in the iconUrl field of the MenuItem.
		message.setIconUrl(text);
		// enabled marks a room message and is false for the guest's words.
		message.setEnabled(fromRoom);
		messages.add(message);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.melsator_voice_layout);
		voiceNames = (TextView) findViewById(R.id.voiceNames);
		ListView listView = (ListView) findViewById(R.id.listView);
		adapter = new ChatAdapter(this, messages);
		listView.setAdapter(adapter);
		((ImageView) findViewById(R.id.backBt)).setOnClickListener(this);
		((ImageView) findViewById(R.id.voiceBt)).setOnClickListener(this);
		// The recognizer is created once here and is used by onClick and released in onDestroy.
		recognizer = SpeechRecognizer.createRecognizer(this, null);
		SharedPreferences hostInfo = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		// Missing preference keys become "", so the request still goes out with empty unit and
		// house numbers.
		RequestLauncher.fetchContent(hostInfo.getString("unitNo", ""), hostInfo.getString("houseNo", ""), namesListener);
	}

	private void sendVoice(String words) {
		SharedPreferences hostInfo = getSharedPreferences("HostInfo", Context.MODE_PRIVATE);
		String phone = hostInfo.getString("phone", "");
		String token = hostInfo.getString("token", "");
		String unitNo = hostInfo.getString("unitNo", "");
		String houseNo = hostInfo.getString("houseNo", "");
		String loginDate = hostInfo.getString("loginDate", "");
		// The signature covers only phone, unitNo, houseNo and loginDate, in that order, and the
		// token goes as a separate argument; with phone "138", unitNo "U1", houseNo "H2" and
		// loginDate "D", the signed text is "138U1H2D".
		String md5 = SignUtil.sign(phone + unitNo + houseNo + loginDate);
		RequestLauncher.fetchElevenText(phone, unitNo, houseNo, token, "", "", "", loginDate, md5,
				DeviceIdHelper.getDeviceId2(this), words, voiceListener);
	}

	@Override
	protected void onDestroy() {
		if (recognizer != null) {
			// cancel ends a listening session that may still be running before destroy releases
			// the recognizer.
			recognizer.cancel();
			recognizer.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBt:
			finish();
			break;
		case R.id.voiceBt:
			// Clears text left in the buffer by a session that ended with an error and not with a
			// last result.
			spoken.setLength(0);
			recognizer.startListening(recognizerListener);
			break;
		default:
			break;
		}
	}
}
