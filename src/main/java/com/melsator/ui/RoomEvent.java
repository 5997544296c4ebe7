/*
 * An event that carries the details of the chosen house as nine strings. It has no setters, so the
 * values stay as the constructor set them.
 */
package com.melsator.ui;

/**
 * Posted when a house is picked in the room list dialog.
 */
public class RoomEvent {
	private String unitNo;
	private String houseNo;
	private String endDate;
	private String loginDate;
	private String phone;
	private String token;
	private String unitIp;
	private String solutionFlag;
	private String ver;

	/**
	 * All nine parameters are Strings, so arguments given in the wrong order still compile; keep
	 * this order at each call site.
	 */
	public RoomEvent(String unitNo, String houseNo, String endDate, String loginDate, String phone, String token,
			String unitIp, String solutionFlag, String ver) {
		super();
		this.unitNo = unitNo;
		this.houseNo = houseNo;
		this.endDate = endDate;
		this.loginDate = loginDate;
		this.phone = phone;
		this.token = token;
		this.unitIp = unitIp;
		this.solutionFlag = solutionFlag;
		this.ver = ver;
	}

	public String getUnitNo() {
		return unitNo;
	}

	public String getHouseNo() {
		return houseNo;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getLoginDate() {
		return loginDate;
	}

	public String getPhone() {
		return phone;
	}

	public String getToken() {
		return token;
	}

	public String getUnitIp() {
		return unitIp;
	}

	public String getSolutionFlag() {
		return solutionFlag;
	}

	public String getVer() {
		return ver;
	}

}
