package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * One promotion (活动/资讯) of FavourableSearchList. Gson fills the CL_ fields from the reply, so their
 * names are the JSON keys; promotionType and needShowBadge are kept by the app. It travels to the
 * promotion list as an intent extra.
 */
public class PromotionBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String CL_ID;
	private String CL_TITLE;
	private String CL_DESC;
	private String CL_URL;
	private String CL_DATE;
	private String CL_FILE_PATH;
	private int promotionType;
	private boolean needShowBadge;

	public String getCL_ID() {
		return CL_ID;
	}

	public String getCL_TITLE() {
		return CL_TITLE;
	}

	public String getCL_DESC() {
		return CL_DESC;
	}

	public void setCL_DESC(String cL_DESC) {
		CL_DESC = cL_DESC;
	}

	public String getCL_URL() {
		return CL_URL;
	}

	public String getCL_DATE() {
		return CL_DATE;
	}

	public String getCL_FILE_PATH() {
		return CL_FILE_PATH;
	}

	public int getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(int promotionType) {
		this.promotionType = promotionType;
	}

	public boolean isNeedShowBadge() {
		return needShowBadge;
	}

	public void setNeedShowBadge(boolean needShowBadge) {
		this.needShowBadge = needShowBadge;
	}
}
