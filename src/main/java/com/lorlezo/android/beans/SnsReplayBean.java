package com.lorlezo.android.beans;

/**
 * One reply (评论) to a post. Gson fills it from the AppSnsReplaySearch reply, so the field names are
 * the JSON keys.
 */
public class SnsReplayBean {
	private int SR_PM_ID;
	private String SR_NICK;
	private String SR_DATE;
	private String SR_REPLAY;
	private String UserPic;

	public int getSR_PM_ID() {
		return SR_PM_ID;
	}

	public String getSR_NICK() {
		return SR_NICK;
	}

	public String getSR_DATE() {
		return SR_DATE;
	}

	public String getSR_REPLAY() {
		return SR_REPLAY;
	}

	public String getUserPic() {
		return UserPic;
	}
}
