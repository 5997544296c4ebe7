/*
 * Holds one tag as six strings: an id, a link, a title, two picture paths and a description; with
 * the serial warning suppressed the JVM derives the version id, so any field change breaks older
 * serialised copies.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * One HomeModel.CustomLinkTag of a hotel or room: a tag with its picture.
 */
@SuppressWarnings("serial")
public class HotelTagsCustomLinkBean implements Serializable {
	private String KeyID;
	private String Link;
	private String Title;
	/**
	 * ImagePath and CustomPic are two separate picture strings; nothing here picks one over the
	 * other.
	 */
	private String ImagePath;
	private String CustomPic;
	private String CL_DESC;

	public String getKeyID() {
		return KeyID;
	}

	public void setKeyID(String keyID) {
		KeyID = keyID;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		Link = link;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getImagePath() {
		return ImagePath;
	}

	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}

	public String getCustomPic() {
		return CustomPic;
	}

	public void setCustomPic(String customPic) {
		CustomPic = customPic;
	}

	public String getCL_DESC() {
		return CL_DESC;
	}

	public void setCL_DESC(String cLDESC) {
		CL_DESC = cLDESC;
	}
}
