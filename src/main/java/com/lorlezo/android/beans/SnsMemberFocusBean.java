package com.lorlezo.android.beans;

/**
 * One row of a following or followers list: MF_ID follows MF_FOCUS_ID; Nick, Sign and UserPic are
 * the other member's, Status is 0 (not followed by the logged-in member), 1 (已关注) or 2 (互相关注).
 * Gson fills it from the AppMemberGetMyFocusList reply, so the field names are the JSON keys.
 */
public class SnsMemberFocusBean {
	private int MF_ID;
	private int MF_FOCUS_ID;
	private String Nick;
	private String Sign;
	private int Status;
	private String UserPic;

	public int getMF_ID() {
		return MF_ID;
	}

	public int getMF_FOCUS_ID() {
		return MF_FOCUS_ID;
	}

	public String getNick() {
		return Nick;
	}

	public String getSign() {
		return Sign;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int Status) {
		this.Status = Status;
	}

	public String getUserPic() {
		return UserPic;
	}
}
