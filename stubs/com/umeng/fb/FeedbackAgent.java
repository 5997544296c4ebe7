// Stand-in for umeng's feedback SDK (com.umeng.fb.FeedbackAgent): no feedback service is reached; the
// conversation and its replies are kept in the app's own preferences, so they are there on the next visit.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public Conversation getDefaultConversation() {
		return Conversation.load(context, "default");
	}
}
