package com.lorlezo.android.beans;

/**
 * One price plan of a room type (an element of LoadHotelDetailPriceInfo4Bean's AddPriceList).
 */
public class HotelAddPriceBean {
	private String ActivityName;
	/**
	 * Plan marks; containing "Q" shows the cash-back image.
	 */
	private String ImgFun;
	private String LMR_ID;
	/**
	 * 1: paid in points (积分换房), 28: first stay (首次入住), both for one night only.
	 */
	private int O_FUN;
	/**
	 * Currency sign shown before the price.
	 */
	private String Ppre;
	private String PriceUser;
	private boolean CanBook;

	public String getActivityName() {
		return ActivityName;
	}

	public void setActivityName(String activityName) {
		ActivityName = activityName;
	}

	public String getImgFun() {
		return ImgFun;
	}

	public void setImgFun(String imgFun) {
		ImgFun = imgFun;
	}

	public String getLMR_ID() {
		return LMR_ID;
	}

	public void setLMR_ID(String lMR_ID) {
		LMR_ID = lMR_ID;
	}

	public int getO_FUN() {
		return O_FUN;
	}

	public void setO_FUN(int o_FUN) {
		O_FUN = o_FUN;
	}

	public String getPpre() {
		return Ppre;
	}

	public void setPpre(String ppre) {
		Ppre = ppre;
	}

	public String getPriceUser() {
		return PriceUser;
	}

	public void setPriceUser(String priceUser) {
		PriceUser = priceUser;
	}

	public boolean isCanBook() {
		return CanBook;
	}

	public void setCanBook(boolean canBook) {
		CanBook = canBook;
	}
}
