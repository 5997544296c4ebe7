/*
 * A serializable holder with getters and setters that covers two kinds of row in one class. A unit
 * header row fills only the unit fields, and a house row adds its own details. Every field is a
 * String and stays null until set, so callers must not assume that a header row has a houseNo or
 * token.
 */
package com.melsator.bean;

import java.io.Serializable;

/**
 * A unit header (unitNo, unitName) or one house of that unit, as the login and scan replies list
 * them.
 */
public class RoomBean implements Serializable {

	private String unitNo;
	private String unitName;
	/**
	 * The unit's address; it is kept here beside unitNo so a house row can be tied back to its
	 * unit.
	 */
	private String unitIp;
	private String houseNo;
	private String endDate;
	private String token;
	private String solutionFlag;
	/**
	 * Held as received, as a String; nothing here parses or checks it.
	 */
	private String loginDate;
	private String phone;
	private String ver;

	public String getUnitNo() {
		return unitNo;
	}
	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public String getUnitIp() {
		return unitIp;
	}
	public void setUnitIp(String unitIp) {
		this.unitIp = unitIp;
	}
	public String getHouseNo() {
		return houseNo;
	}
	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getSolutionFlag() {
		return solutionFlag;
	}
	public void setSolutionFlag(String solutionFlag) {
		this.solutionFlag = solutionFlag;
	}
	public String getLoginDate() {
		return loginDate;
	}
	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getVer() {
		return ver;
	}
	public void setVer(String ver) {
		this.ver = ver;
	}
}
