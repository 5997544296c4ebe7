/*
 * A plain serializable holder with getters and setters and no logic of its own, so it can travel
 * in intent extras and bundles. Every field keeps its Java default until it is set: the strings
 * and the three lists are null, index is 0 and ligthType is false. The getters return the stored
 * list objects themselves, so a caller that changes a list also changes the equipment.
 */
package com.melsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An equipment of a room menu. id is the menu (device type) id; pList its parameters, sList the
 * parameters of a scene or the last reported state, mList the modes of menu "4". index 1 means
 * switched on.
 */
public class EquimentBean implements Serializable {

	/**
	 * The menu id that several pieces of equipment can share; equipmentId is the field that names
	 * one unit.
	 */
	private String id;
	private String equipmentId;
	private String equipmentName;
	private String rcuId;
	/**
	 * The controller address of this equipment, kept apart from the room-wide rcuIp in
	 * InitDataBean.
	 */
	private String rcuIp;
	private String openImage;
	private String closeImage;
	private String timeType;
	private String contentStr;
	/**
	 * Defaults to 0, so equipment counts as switched off until a 1 is set.
	 */
	private int index;
	private boolean ligthType;
	/**
	 * Null until set, so callers must check before they loop over it.
	 */
	private List<ParamBean> pList;
	private List<ParamBean> sList;
	/**
	 * Used only by the equipment of menu "4", so it stays null for the other menus.
	 */
	private List<ModeBean> mList;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getEquipmentId() {
		return equipmentId;
	}
	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}
	public String getEquipmentName() {
		return equipmentName;
	}
	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}
	public String getRcuId() {
		return rcuId;
	}
	public void setRcuId(String rcuId) {
		this.rcuId = rcuId;
	}
	public String getRcuIp() {
		return rcuIp;
	}
	public void setRcuIp(String rcuIp) {
		this.rcuIp = rcuIp;
	}
	public String getOpenImage() {
		return openImage;
	}
	public void setOpenImage(String openImage) {
		this.openImage = openImage;
	}
	public String getCloseImage() {
		return closeImage;
	}
	public void setCloseImage(String closeImage) {
		this.closeImage = closeImage;
	}
	public String getTimeType() {
		return timeType;
	}
	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}
	public String getContentStr() {
		return contentStr;
	}
	public void setContentStr(String contentStr) {
		this.contentStr = contentStr;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public boolean isLigthType() {
		return ligthType;
	}
	public void setLigthType(boolean ligthType) {
		this.ligthType = ligthType;
	}
	public List<ParamBean> getpList() {
		return pList;
	}
	public void setpList(List<ParamBean> pList) {
		this.pList = pList;
	}
	public List<ParamBean> getsList() {
		return sList;
	}
	public void setsList(List<ParamBean> sList) {
		this.sList = sList;
	}
	public List<ModeBean> getmList() {
		return mList;
	}
	public void setmList(List<ModeBean> mList) {
		this.mList = mList;
	}
}
