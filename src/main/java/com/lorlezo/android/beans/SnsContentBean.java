package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * One post of the social feed (动态). Gson fills it from the AppSnsSearch reply, so the field names
 * are the JSON keys; it travels to the detail screen as an intent extra.
 */
public class SnsContentBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private int SC_ID;
	private int SC_PM_ID;
	private String SC_TITLE;
	private String SC_CONTENT;
	private String SC_IMG;
	private String SC_DATE;
	private String SC_NICK;
	private int SC_R_COUNT;
	private int SC_S_COUNT;
	private String UserPic;

	public int getSC_ID() {
		return SC_ID;
	}

	public int getSC_PM_ID() {
		return SC_PM_ID;
	}

	public String getSC_TITLE() {
		return SC_TITLE;
	}

	public String getSC_CONTENT() {
		return SC_CONTENT;
	}

	public String getSC_IMG() {
		return SC_IMG;
	}

	public String getSC_DATE() {
		return SC_DATE;
	}

	public String getSC_NICK() {
		return SC_NICK;
	}

	public int getSC_R_COUNT() {
		return SC_R_COUNT;
	}

	public void setSC_R_COUNT(int SC_R_COUNT) {
		this.SC_R_COUNT = SC_R_COUNT;
	}

	public int getSC_S_COUNT() {
		return SC_S_COUNT;
	}

	public void setSC_S_COUNT(int SC_S_COUNT) {
		this.SC_S_COUNT = SC_S_COUNT;
	}

	public String getUserPic() {
		return UserPic;
	}
}
