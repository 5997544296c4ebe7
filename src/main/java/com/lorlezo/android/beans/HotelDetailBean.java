/*
 * Holds the full record of one hotel as string properties and exposes it through MapI, so it can
 * be handled alongside other MapI types. The coordinate getters parse the stored coordinate string
 * on every call instead of caching numbers. The identifier and title come from the hotel number
 * and name, and no price is given through the interface.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;

@SuppressWarnings("serial")
public class HotelDetailBean implements MapI,Serializable{
	private String PH_NO; // 酒店编号
	private String PH_PP_ID; // 会员等级
	private String PH_PC_ID; // 会员等级类型
	private String PH_NAME; // 酒店名称
	private String PH_DESC; // 酒店描述
	private String PH_ADDRESS; // 酒店地址
	private String PH_MAP_INFO; // 乘车路线
	private String PD_BAIDU_MAP; // 百度坐标
	private String PH_GOOD_PL_COUNT; // 好评数
	private String PH_TEL; // 联系方式
	private String PH_FEN; // 积分多少折
	private String PH_TIP; // 积分多少折描述
	private String PH_SERVICE_SETTING; // 服务设施
	private String PH_ROOT_SETTING; // 房间设施
	private String PH_ORDER_PRICE; // 参考价格
	private String PH_FEN_COUNT; // 积分多少折可得积分
	public String getPH_NO() {
		return PH_NO;
	}
	public void setPH_NO(String pHNO) {
		PH_NO = pHNO;
	}
	public String getPH_PP_ID() {
		return PH_PP_ID;
	}
	public void setPH_PP_ID(String pHPPID) {
		PH_PP_ID = pHPPID;
	}
	public String getPH_PC_ID() {
		return PH_PC_ID;
	}
	public void setPH_PC_ID(String pHPCID) {
		PH_PC_ID = pHPCID;
	}
	public String getPH_NAME() {
		return PH_NAME;
	}
	public void setPH_NAME(String pHNAME) {
		PH_NAME = pHNAME;
	}
	public String getPH_DESC() {
		return PH_DESC;
	}
	public void setPH_DESC(String pHDESC) {
		PH_DESC = pHDESC;
	}
	public String getPH_ADDRESS() {
		return PH_ADDRESS;
	}
	public void setPH_ADDRESS(String pHADDRESS) {
		PH_ADDRESS = pHADDRESS;
	}
	public String getPH_MAP_INFO() {
		return PH_MAP_INFO;
	}
	public void setPH_MAP_INFO(String pHMAPINFO) {
		PH_MAP_INFO = pHMAPINFO;
	}
	public String getPD_BAIDU_MAP() {
		return PD_BAIDU_MAP;
	}
	public void setPD_BAIDU_MAP(String pDBAIDUMAP) {
		PD_BAIDU_MAP = pDBAIDUMAP;
	}
	public String getPH_GOOD_PL_COUNT() {
		return PH_GOOD_PL_COUNT;
	}
	public void setPH_GOOD_PL_COUNT(String pHGOODPLCOUNT) {
		PH_GOOD_PL_COUNT = pHGOODPLCOUNT;
	}
	public String getPH_TEL() {
		return PH_TEL;
	}
	public void setPH_TEL(String pHTEL) {
		PH_TEL = pHTEL;
	}
	public String getPH_FEN() {
		return PH_FEN;
	}
	public void setPH_FEN(String pHFEN) {
		PH_FEN = pHFEN;
	}
	public String getPH_TIP() {
		return PH_TIP;
	}
	public void setPH_TIP(String pHTIP) {
		PH_TIP = pHTIP;
	}
	public String getPH_SERVICE_SETTING() {
		return PH_SERVICE_SETTING;
	}
	public void setPH_SERVICE_SETTING(String pHSERVICESETTING) {
		PH_SERVICE_SETTING = pHSERVICESETTING;
	}
	public String getPH_ROOT_SETTING() {
		return PH_ROOT_SETTING;
	}
	public void setPH_ROOT_SETTING(String pHROOTSETTING) {
		PH_ROOT_SETTING = pHROOTSETTING;
	}
	public String getPH_ORDER_PRICE() {
		return PH_ORDER_PRICE;
	}
	public void setPH_ORDER_PRICE(String pHORDERPRICE) {
		PH_ORDER_PRICE = pHORDERPRICE;
	}
	public String getPH_FEN_COUNT() {
		return PH_FEN_COUNT;
	}
	public void setPH_FEN_COUNT(String pHFENCOUNT) {
		PH_FEN_COUNT = pHFENCOUNT;
	}
	/**
	 * Splits the coordinate string at commas and parses the first part, so "116.40,39.91" gives
	 * 116.40; the longitude must come first in the stored string.
	 */
	@Override
	public double getLongitude() {
		// A null string throws NullPointerException, and text that is not a number throws
		// NumberFormatException.
		String[] aa = getPD_BAIDU_MAP().split(",");
		return Double.parseDouble(aa[0]);
	}
	@Override
	public double getLatitude() {
		// With no comma the split yields one element, so reading index 1 throws
		// ArrayIndexOutOfBoundsException; for "116.40,39.91" the result is 39.91.
		String[] aa = getPD_BAIDU_MAP().split(",");
		return Double.parseDouble(aa[1]);
	}
	/**
	 * The hotel number doubles as the MapI identifier.
	 */
	@Override
	public String getHotelID() {
		return getPH_NO();
	}
	/**
	 * Returns null for every instance, so code reading prices through MapI gets none for this
	 * type.
	 */
	@Override
	public String getPrice() {
		return null;
	}
	/**
	 * The hotel name serves as the title.
	 */
	@Override
	public String getHotelTitle() {
		return getPH_NAME();
	}
}
