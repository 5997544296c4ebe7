// Stand-in for the speech recogniser of the iFlytek MSC SDK (com.iflytek.cloud, not served by a registry):
// a device. What it "hears" is the setting speech.heard (a JVM property; words split at spaces); it hands it,
// on the main thread, as the dictation result JSON {"ws":[{"cw":[{"w":word}]},...]}, or error 10118 when
// nothing was said.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		if (listener != null) {
			listener.onInit(0);
		}
		return new SpeechRecognizer();
	}

	public boolean setParameter(String key, String value) {
		return true;
	}

	public int startListening(final RecognizerListener listener) {
		final String heard = System.getProperty("speech.heard", "").trim();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onBeginOfSpeech();
				listener.onEndOfSpeech();
				if (heard.isEmpty()) {
					listener.onError(new SpeechError(10118, "您好像没有说话哦"));
					return;
				}
				try {
					JSONArray ws = new JSONArray();
					for (String word : heard.split(" +")) {
						ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", word))));
					}
					listener.onResult(new RecognizerResult(new JSONObject().put("ws", ws).toString()), true);
				} catch (JSONException e) {
					listener.onError(new SpeechError(20005, e.getMessage()));
				}
			}
		});
		return 0;
	}

	public void stopListening() {
	}

	public void cancel() {
	}

	public boolean destroy() {
		return true;
	}
}
