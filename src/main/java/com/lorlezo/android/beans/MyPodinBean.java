/*
 * Holds a member's name, email, mobile number and member number as strings, each read and written
 * through an unchecked getter and setter; all start as null.
 */
package com.lorlezo.android.beans;

public class MyPodinBean {
	
	private String PM_NAME; //姓名
	private String PM_EMAIL;//邮箱
	private String PM_MOBILE;//手机
	private String PM_ID;//会员号
	public String getPM_NAME() {
		return PM_NAME;
	}
	public void setPM_NAME(String pMNAME) {
		PM_NAME = pMNAME;
	}
	public String getPM_EMAIL() {
		return PM_EMAIL;
	}
	public void setPM_EMAIL(String pMEMAIL) {
		PM_EMAIL = pMEMAIL;
	}
	public String getPM_MOBILE() {
		return PM_MOBILE;
	}
	public void setPM_MOBILE(String pMMOBILE) {
		PM_MOBILE = pMMOBILE;
	}
	public String getPM_ID() {
		return PM_ID;
	}
	public void setPM_ID(String pMID) {
		PM_ID = pMID;
	}

	
}
