package com.lorlezo.android.otto;

/**
 * 登录状态已更新。isLogin: the event reports a login; switchTab: after the login the main screen
 * moves to the tab the login was made for (the control tab in MelsatorMainActivity).
 */
public class UpdateLogInEvent {
	private boolean isLogin;
	private boolean switchTab;

	public UpdateLogInEvent(boolean isLogin, boolean switchTab) {
		super();
		this.isLogin = isLogin;
		this.switchTab = switchTab;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public boolean isLoggedIn() {
		return isLogin;
	}

	/**
	 * An event that reports no login only refreshes; it moves no tab.
	 */
	public boolean isSilent() {
		return !isLogin;
	}

	public boolean shouldKeepTab() {
		return !isLogin;
	}

	public boolean shouldOpenControl() {
		return switchTab;
	}

	public boolean shouldResetTab() {
		return switchTab;
	}
}
