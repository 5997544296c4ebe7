package com.lorlezo.android.beans;

/**
 * The night price of a room on one date, from a HotelSelfPrice.PDetail element.
 */
public class HotelSelfPricePDetailBean {
	private String Date;
	/**
	 * Rack price; empty when there is none.
	 */
	private String ListPrice;
	/**
	 * "0" when the date has no night offer.
	 */
	private String Status;
	/**
	 * Night offer price; empty when there is none.
	 */
	private String VoucherPrice;

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getListPrice() {
		return ListPrice;
	}

	public void setListPrice(String listPrice) {
		ListPrice = listPrice;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getVoucherPrice() {
		return VoucherPrice;
	}

	public void setVoucherPrice(String voucherPrice) {
		VoucherPrice = voucherPrice;
	}
}
