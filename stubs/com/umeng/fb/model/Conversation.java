// Stand-in for umeng's feedback SDK: a feedback conversation kept in the app's preferences. With no
// feedback service, a sync marks the user's new replies as sent and receives no developer reply.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
	private final SharedPreferences prefs;
	private final String id;
	private final List<Reply> replies = new ArrayList<Reply>();

	private Conversation(SharedPreferences prefs, String id) {
		this.prefs = prefs;
		this.id = id;
	}

	public static Conversation load(Context context, String id) {
		Conversation conversation = new Conversation(context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE), id);
		try {
			JSONArray saved = new JSONArray(conversation.prefs.getString(id, "[]"));
			for (int i = 0; i < saved.length(); i++) {
				JSONObject r = saved.getJSONObject(i);
				conversation.replies.add(new Reply(r.getString("content"), r.getString("type"), r.getLong("created_at"),
						r.getBoolean("sent")));
			}
		} catch (JSONException e) {
			conversation.replies.clear();
		}
		return conversation;
	}

	public List<Reply> getReplyList() {
		return replies;
	}

	public void addUserReply(String content) {
		replies.add(new Reply(content, Reply.TYPE_USER_REPLY, System.currentTimeMillis(), false));
		save();
	}

	public void sync(SyncListener listener) {
		List<Reply> sent = new ArrayList<Reply>();
		for (Reply reply : replies) {
			if (!reply.sent) {
				reply.sent = true;
				sent.add(reply);
			}
		}
		save();
		if (listener != null) {
			listener.onSendUserReply(sent);
			listener.onReceiveDevReply(new ArrayList<Reply>());
		}
	}

	private void save() {
		JSONArray array = new JSONArray();
		try {
			for (Reply reply : replies) {
				array.put(new JSONObject().put("content", reply.content).put("type", reply.type)
						.put("created_at", reply.created_at).put("sent", reply.sent));
			}
		} catch (JSONException e) {
			return;
		}
		prefs.edit().putString(id, array.toString()).commit();
	}
}
