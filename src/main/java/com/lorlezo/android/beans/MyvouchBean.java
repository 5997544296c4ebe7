/*
 * Holds one voucher record as nine string properties behind plain getters and setters. Money,
 * dates, availability and count are all text, so no range or format rule is enforced here, and
 * every field starts as null.
 */
package com.lorlezo.android.beans;

public class MyvouchBean {
	private String PV_MONEY;
	private String PV_NO;
	/**
	 * Only stores the type text; nothing here checks it against the two values named in the
	 * comment.
	 */
	private String PV_TYPE;//常量“代金券”，“采购代金券”
    private String PV_USE_LIMIT;
    private String PV_START_DATE;
    private  String PV_END_DATE;
    private String PV_AVAILABLE;
    /**
     * A count of 3 is held as the text "3" and must be parsed before use as a number.
     */
    private String Count;
    private String PV_REMARK;
    
    
	public String getPV_MONEY() {
		return PV_MONEY;
	}
	public void setPV_MONEY(String pVMONEY) {
		PV_MONEY = pVMONEY;
	}
	public String getPV_NO() {
		return PV_NO;
	}
	public void setPV_NO(String pVNO) {
		PV_NO = pVNO;
	}
	public String getPV_TYPE() {
		return PV_TYPE;
	}
	public void setPV_TYPE(String pVTYPE) {
		PV_TYPE = pVTYPE;
	}
	public String getPV_USE_LIMIT() {
		return PV_USE_LIMIT;
	}
	public void setPV_USE_LIMIT(String pVUSELIMIT) {
		PV_USE_LIMIT = pVUSELIMIT;
	}
	public String getPV_START_DATE() {
		return PV_START_DATE;
	}
	public void setPV_START_DATE(String pVSTARTDATE) {
		PV_START_DATE = pVSTARTDATE;
	}
	public String getPV_END_DATE() {
		return PV_END_DATE;
	}
	public void setPV_END_DATE(String pVENDDATE) {
		PV_END_DATE = pVENDDATE;
	}
	public String getPV_AVAILABLE() {
		return PV_AVAILABLE;
	}
	public void setPV_AVAILABLE(String pVAVAILABLE) {
		PV_AVAILABLE = pVAVAILABLE;
	}
	public String getCount() {
		return Count;
	}
	public void setCount(String count) {
		Count = count;
	}
	public String getPV_REMARK() {
		return PV_REMARK;
	}
	public void setPV_REMARK(String pVREMARK) {
		PV_REMARK = pVREMARK;
	}

}
