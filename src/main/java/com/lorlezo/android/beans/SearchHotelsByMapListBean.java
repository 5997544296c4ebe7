/*
 * Holds one hotel record with an attached list of HotelTagsCustomLinkBean objects and presents it
 * through MapI. Unlike HotelDetailBean, it gives a price through the interface, taken from its
 * order price field. The identifier and title come from the hotel number and name, and coordinates
 * are parsed from the stored comma-separated string on every call.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class SearchHotelsByMapListBean implements MapI,Serializable {
	private String PH_NO;
	private String PH_NAME;
	private String PH_IS_WIFI;
	private String PH_IS_FOREIGN;
	private String PH_GOOD_PL_COUNT;
	private String PH_FEN_COUNT;
	private String PH_ADDRESS;
	private String PD_BAIDU_MAP;
	private String PH_PIC_PATH;
	private String PH_ORDER_PRICE;
	/**
	 * An ArrayList is serializable, but writing this object succeeds only if each element is
	 * serializable too; the getter returns the list itself, or null if it was never set.
	 */
	private ArrayList<HotelTagsCustomLinkBean> HotelTags;

	public String getPH_IS_FOREIGN() {
		return PH_IS_FOREIGN;
	}

	public void setPH_IS_FOREIGN(String pHISFOREIGN) {
		PH_IS_FOREIGN = pHISFOREIGN;
	}

	public String getPH_IS_WIFI() {
		return PH_IS_WIFI;
	}

	public void setPH_IS_WIFI(String pHISWIFI) {
		PH_IS_WIFI = pHISWIFI;
	}

	public String getPH_ORDER_PRICE() {
		return PH_ORDER_PRICE;
	}

	public void setPH_ORDER_PRICE(String pHORDERPRICE) {
		PH_ORDER_PRICE = pHORDERPRICE;
	}

	public String getPH_PIC_PATH() {
		return PH_PIC_PATH;
	}

	public void setPH_PIC_PATH(String pHPICPATH) {
		PH_PIC_PATH = pHPICPATH;
	}

	public String getPH_GOOD_PL_COUNT() {
		return PH_GOOD_PL_COUNT;
	}

	public void setPH_GOOD_PL_COUNT(String pHGOODPLCOUNT) {
		PH_GOOD_PL_COUNT = pHGOODPLCOUNT;
	}

	public String getPH_FEN_COUNT() {
		return PH_FEN_COUNT;
	}

	public void setPH_FEN_COUNT(String pHFENCOUNT) {
		PH_FEN_COUNT = pHFENCOUNT;
	}

	public String getPH_NAME() {
		return PH_NAME;
	}

	public void setPH_NAME(String pHNAME) {
		PH_NAME = pHNAME;
	}

	public String getPH_NO() {
		return PH_NO;
	}

	public void setPH_NO(String pHNO) {
		PH_NO = pHNO;
	}

	public String getPH_ADDRESS() {
		return PH_ADDRESS;
	}

	public void setPH_ADDRESS(String pHADDRESS) {
		PH_ADDRESS = pHADDRESS;
	}

	public String getPD_BAIDU_MAP() {
		return PD_BAIDU_MAP;
	}

	public void setPD_BAIDU_MAP(String pDBAIDUMAP) {
		PD_BAIDU_MAP = pDBAIDUMAP;
	}

	public ArrayList<HotelTagsCustomLinkBean> getHotelTags() {
		return HotelTags;
	}

	public void setHotelTags(ArrayList<HotelTagsCustomLinkBean> hotelTags) {
		HotelTags = hotelTags;
	}

	/**
	 * Takes the part before the first comma, so "116.40,39.91" gives 116.40; a null string throws
	 * NullPointerException, and non-numeric text throws NumberFormatException.
	 */
	@Override
	public double getLongitude() {
		String[] aa = getPD_BAIDU_MAP().split(",");
		return Double.parseDouble(aa[0]);
	}

	@Override
	public double getLatitude() {
		// Needs at least one comma; with none, index 1 does not exist and
		// ArrayIndexOutOfBoundsException is thrown.
		String[] aa = getPD_BAIDU_MAP().split(",");
		return Double.parseDouble(aa[1]);
	}
	
	@Override
	public String getHotelID() {
		return getPH_NO();
	}

	/**
	 * Returns the raw order price text, which is null if it was never set.
	 */
	@Override
	public String getPrice() {
		return getPH_ORDER_PRICE();
	}

	@Override
	public String getHotelTitle() {
		return getPH_NAME();
	}
}
