/*
 * A serializable holder for one room's data, with getters and setters and no logic. The strings
 * are null until set, and list is the only link to the equipment beans. getList returns the stored
 * list itself and does not copy it.
 */
package com.melsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The room's main data: its house, unit, phone and token, the controller address (rcuIp) and the
 * equipment of every menu.
 */
public class InitDataBean implements Serializable {

	private String houseNo;
	private String unitNo;
	private String phone;
	private String token;
	private String rcuIp;
	/**
	 * Holds all menus together; an equipment's id tells which menu it belongs to.
	 */
	private List<EquimentBean> list;

	public String getHouseNo() {
		return houseNo;
	}
	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}
	public String getUnitNo() {
		return unitNo;
	}
	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getRcuIp() {
		return rcuIp;
	}
	public void setRcuIp(String rcuIp) {
		this.rcuIp = rcuIp;
	}
	public List<EquimentBean> getList() {
		return list;
	}
	public void setList(List<EquimentBean> list) {
		this.list = list;
	}
}
