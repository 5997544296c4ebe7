/*
 * Holds one entry with seven string properties, each reached through a plain getter and setter
 * that neither validates nor converts. Flags, dates and prices stay as text, so comparing dates or
 * summing prices needs parsing by the caller.
 */
package com.lorlezo.android.beans;

public class MyselfPriceListBean {
	private String HSPU_ID;
	private String HSPU_USER_ID;
	/**
	 * This is a string, not a boolean, so the accessors pass through whatever text is stored.
	 */
	private String HSPU_IS_USE;
	private String HSPU_END_DATE;
    private String HSP_NAME;
    private String HSP_PRICE;
    private String HSPU_LINK;
	public String getHSPU_ID() {
		return HSPU_ID;
	}
	public void setHSPU_ID(String hSPUID) {
		HSPU_ID = hSPUID;
	}
	public String getHSPU_USER_ID() {
		return HSPU_USER_ID;
	}
	public void setHSPU_USER_ID(String hSPUUSERID) {
		HSPU_USER_ID = hSPUUSERID;
	}
	public String getHSPU_IS_USE() {
		return HSPU_IS_USE;
	}
	public void setHSPU_IS_USE(String hSPUISUSE) {
		HSPU_IS_USE = hSPUISUSE;
	}
	public String getHSPU_END_DATE() {
		return HSPU_END_DATE;
	}
	public void setHSPU_END_DATE(String hSPUENDDATE) {
		HSPU_END_DATE = hSPUENDDATE;
	}
	public String getHSP_NAME() {
		return HSP_NAME;
	}
	public void setHSP_NAME(String hSPNAME) {
		HSP_NAME = hSPNAME;
	}
	public String getHSP_PRICE() {
		return HSP_PRICE;
	}
	public void setHSP_PRICE(String hSPPRICE) {
		HSP_PRICE = hSPPRICE;
	}
	public String getHSPU_LINK() {
		return HSPU_LINK;
	}
	public void setHSPU_LINK(String hSPULINK) {
		HSPU_LINK = hSPULINK;
	}
}
