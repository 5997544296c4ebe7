package com.lorlezo.android.beans;

import java.util.ArrayList;

/**
 * Reply of MyCashApplication: the applications are held under the JSON key "datas".
 */
public class MyCashApplicationFullBean {
	private ArrayList<MyCashApplicationBean> datas;

	public ArrayList<MyCashApplicationBean> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<MyCashApplicationBean> datas) {
		this.datas = datas;
	}
}
