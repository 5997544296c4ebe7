package com.lorlezo.android.beans;

/**
 * A member's page header: nick, signature, picture, how many they follow (SM_FOCUS), how many
 * follow them (SM_FOCUSED), page views (SM_LOOKED), and whether the logged-in member follows them.
 * Gson fills it from the AppGetMember reply, so the field names are the JSON keys.
 */
public class SnsMemberBean {
	private String PicUrl;
	private String SM_NICK;
	private String SM_SIGN;
	private int SM_FOCUS;
	private int SM_FOCUSED;
	private int SM_LOOKED;
	private int SM_PM_ID;
	private boolean Focused;

	public String getPicUrl() {
		return PicUrl;
	}

	public String getSM_NICK() {
		return SM_NICK;
	}

	public String getSM_SIGN() {
		return SM_SIGN;
	}

	public int getSM_FOCUS() {
		return SM_FOCUS;
	}

	public int getSM_FOCUSED() {
		return SM_FOCUSED;
	}

	public int getSM_LOOKED() {
		return SM_LOOKED;
	}

	public int getSM_PM_ID() {
		return SM_PM_ID;
	}

	public boolean isFocused() {
		return Focused;
	}
}
