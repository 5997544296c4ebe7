package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * One ad of GetMobileAd. Gson fills the fields from the reply, so their names are the JSON keys. It
 * travels to its banner page as a fragment argument.
 */
public class BannerBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String Title;
	private String PicPath;
	private String Link;

	public String getTitle() {
		return Title;
	}

	public String getPicPath() {
		return PicPath;
	}

	public String getLink() {
		return Link;
	}
}
