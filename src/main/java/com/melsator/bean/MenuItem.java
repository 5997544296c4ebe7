/*
 * Holds the display data for one menu entry: title, subtitle, icon URL and a type string, plus an
 * enabled flag, each read and written through plain accessors. No method checks or transforms a
 * value.
 */
package com.melsator.bean;

public class MenuItem {
	private String title;
	private String subtitle;
	private String iconUrl;
	private String type;
	/**
	 * Starts true, so a new item counts as enabled until setEnabled(false) is called.
	 */
	private boolean enabled = true;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
