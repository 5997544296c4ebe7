/*
 * Holds one hotel review as plain strings: writer, date, text, four part scores and a total,
 * source, room type, score type, the hotel's reply and the stay purpose. Nothing checks or derives
 * values, so the total is not computed from the four parts here.
 */
package com.lorlezo.android.beans;

/**
 * One review of a hotel, as EvalationInformationParser reads it from a
 * HotelModel.HotelDetailComment element.
 */
public class HotelCommentList {
	private String PHC_ID;
	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	private String PHC_DATE;
	/**
	 * The PHC_PM id and name are set separately; nothing keeps them matched.
	 */
	private String PHC_PM_ID;
	private String PHC_PM_NAME;
	private String UserName;
	private String PHC_PH_NO;
	private String PHC_COMMENT;
	/**
	 * All scores are text, so drawing stars or averaging needs a null or empty check and then
	 * parsing; a value like "4.5" needs Float.parseFloat, since Integer.parseInt throws on it.
	 */
	private String PHC_FEN1;
	private String PHC_FEN2;
	private String PHC_FEN3;
	private String PHC_FEN4;
	private String PHC_TOTAL_FEN;
	private String PHC_FROM;
	private String PHC_ROOM_TYPE_NAME;
	/**
	 * "2" shows the review's check mark.
	 */
	private String PHC_FEN_TYPE;
	/**
	 * The hotel's reply; empty when none.
	 */
	private String PHC_REPLAYS;
	/**
	 * Purpose of the stay.
	 */
	private String PH_IN_DEC_NAME;

	public String getPHC_ID() {
		return PHC_ID;
	}

	public void setPHC_ID(String pHC_ID) {
		PHC_ID = pHC_ID;
	}

	public String getPHC_DATE() {
		return PHC_DATE;
	}

	/**
	 * Stored as given; nothing checks it against the yyyy-MM-dd HH:mm:ss pattern, so parsing with
	 * that pattern can fail on a mismatched value.
	 */
	public void setPHC_DATE(String pHC_DATE) {
		PHC_DATE = pHC_DATE;
	}

	public String getPHC_PM_ID() {
		return PHC_PM_ID;
	}

	public void setPHC_PM_ID(String pHC_PM_ID) {
		PHC_PM_ID = pHC_PM_ID;
	}

	public String getPHC_PM_NAME() {
		return PHC_PM_NAME;
	}

	public void setPHC_PM_NAME(String pHC_PM_NAME) {
		PHC_PM_NAME = pHC_PM_NAME;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getPHC_PH_NO() {
		return PHC_PH_NO;
	}

	public void setPHC_PH_NO(String pHC_PH_NO) {
		PHC_PH_NO = pHC_PH_NO;
	}

	public String getPHC_COMMENT() {
		return PHC_COMMENT;
	}

	public void setPHC_COMMENT(String pHC_COMMENT) {
		PHC_COMMENT = pHC_COMMENT;
	}

	public String getPHC_FEN1() {
		return PHC_FEN1;
	}

	public void setPHC_FEN1(String pHC_FEN1) {
		PHC_FEN1 = pHC_FEN1;
	}

	public String getPHC_FEN2() {
		return PHC_FEN2;
	}

	public void setPHC_FEN2(String pHC_FEN2) {
		PHC_FEN2 = pHC_FEN2;
	}

	public String getPHC_FEN3() {
		return PHC_FEN3;
	}

	public void setPHC_FEN3(String pHC_FEN3) {
		PHC_FEN3 = pHC_FEN3;
	}

	public String getPHC_FEN4() {
		return PHC_FEN4;
	}

	public void setPHC_FEN4(String pHC_FEN4) {
		PHC_FEN4 = pHC_FEN4;
	}

	public String getPHC_TOTAL_FEN() {
		return PHC_TOTAL_FEN;
	}

	public void setPHC_TOTAL_FEN(String pHC_TOTAL_FEN) {
		PHC_TOTAL_FEN = pHC_TOTAL_FEN;
	}

	public String getPHC_FROM() {
		return PHC_FROM;
	}

	public void setPHC_FROM(String pHC_FROM) {
		PHC_FROM = pHC_FROM;
	}

	public String getPHC_ROOM_TYPE_NAME() {
		return PHC_ROOM_TYPE_NAME;
	}

	public void setPHC_ROOM_TYPE_NAME(String pHC_ROOM_TYPE_NAME) {
		PHC_ROOM_TYPE_NAME = pHC_ROOM_TYPE_NAME;
	}

	public String getPHC_FEN_TYPE() {
		return PHC_FEN_TYPE;
	}

	public void setPHC_FEN_TYPE(String pHC_FEN_TYPE) {
		PHC_FEN_TYPE = pHC_FEN_TYPE;
	}

	public String getPHC_REPLAYS() {
		return PHC_REPLAYS;
	}

	/**
	 * The setter accepts null as well as empty text, so a "no reply" test should cover both.
	 */
	public void setPHC_REPLAYS(String pHC_REPLAYS) {
		PHC_REPLAYS = pHC_REPLAYS;
	}

	public String getPH_IN_DEC_NAME() {
		return PH_IN_DEC_NAME;
	}

	public void setPH_IN_DEC_NAME(String pH_IN_DEC_NAME) {
		PH_IN_DEC_NAME = pH_IN_DEC_NAME;
	}
}
