/*
 * Wraps a loaded HotelDetailBean for subscribers; the reference is stored as passed.
 */
package com.lorlezo.android.otto;

import com.lorlezo.android.beans.HotelDetailBean;

/**
 * 酒店详情已加载
 */
public class UpdateHotelDetailBeanEvent {
	private HotelDetailBean bean;

	public UpdateHotelDetailBeanEvent(HotelDetailBean bean) {
		super();
		this.bean = bean;
	}

	public HotelDetailBean getBean() {
		return bean;
	}
}
