// Stand-in for umeng's feedback SDK: one message of a feedback conversation.
package com.umeng.fb.model;

public class Reply {
	public static final String TYPE_USER_REPLY = "user_reply";
	public static final String TYPE_DEV_REPLY = "dev_reply";

	public String content;
	public String type;
	/** Milliseconds since the epoch. */
	public long created_at;
	boolean sent;

	Reply(String content, String type, long createdAt, boolean sent) {
		this.content = content;
		this.type = type;
		this.created_at = createdAt;
		this.sent = sent;
	}
}
