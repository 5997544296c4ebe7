/*
 * Holds one order as eleven strings: hotel, order id, room type, status text and code, stay dates,
 * total, room count, deposit and reserve hour. Nothing is parsed or checked.
 */
package com.lorlezo.android.beans;

/**
 * One order of the member, as MyOrdermanagerParser reads it from a CardOrder element.
 */
public class MyOrderManagerBean {
	/**
	 * Only this field is capitalised; its setter takes a parameter of the same name and writes it
	 * through this.
	 */
	private String HotelName;
	private String room_order_id;
	private String room_type_name;
	/**
	 * The status text and code are set separately, so nothing here keeps them in step; branching
	 * on status compares strings with equals.
	 */
	private String order_status;
	private String order_status_code;
	/**
	 * Dates stay text; ordering them as strings is right only when both share one zero-padded
	 * layout.
	 */
	private String check_in_date;
	private String check_out_date;
	/**
	 * Total, room count and deposit are text, so arithmetic needs parsing, and Integer.parseInt on
	 * an empty room count throws NumberFormatException.
	 */
	private String total_price;
	private String room_quantity;
	private String deposit;
	private String reserve_hour;

	public String getHotelName() {
		return HotelName;
	}

	public void setHotelName(String HotelName) {
		this.HotelName = HotelName;
	}

	public String getRoom_order_id() {
		return room_order_id;
	}

	public void setRoom_order_id(String room_order_id) {
		this.room_order_id = room_order_id;
	}

	public String getRoom_type_name() {
		return room_type_name;
	}

	public void setRoom_type_name(String room_type_name) {
		this.room_type_name = room_type_name;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getOrder_status_code() {
		return order_status_code;
	}

	public void setOrder_status_code(String order_status_code) {
		this.order_status_code = order_status_code;
	}

	public String getCheck_in_date() {
		return check_in_date;
	}

	public void setCheck_in_date(String check_in_date) {
		this.check_in_date = check_in_date;
	}

	public String getCheck_out_date() {
		return check_out_date;
	}

	public void setCheck_out_date(String check_out_date) {
		this.check_out_date = check_out_date;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public String getRoom_quantity() {
		return room_quantity;
	}

	public void setRoom_quantity(String room_quantity) {
		this.room_quantity = room_quantity;
	}

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getReserve_hour() {
		return reserve_hour;
	}

	public void setReserve_hour(String reserve_hour) {
		this.reserve_hour = reserve_hour;
	}
}
