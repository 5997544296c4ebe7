/*
 * Holds one row of an order's week list as strings stored unchanged: date, full price, price,
 * weekday and week of year. It is Serializable so that OrderEntryBean's weeks list can serialize
 * along with it.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields breaks older serialized copies.
 */
@SuppressWarnings("serial")
public class WeekInfo implements Serializable {

	private String Date;
	private String FullPrice;
	private String Price;
	private String Week;
	private String WeekOfYear;

	public String getDate() {
		return Date;
	}

	public void setDate(String Date) {
		this.Date = Date;
	}

	public String getFullPrice() {
		return FullPrice;
	}

	public void setFullPrice(String FullPrice) {
		this.FullPrice = FullPrice;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String Price) {
		this.Price = Price;
	}

	public String getWeek() {
		return Week;
	}

	public void setWeek(String Week) {
		this.Week = Week;
	}

	public String getWeekOfYear() {
		return WeekOfYear;
	}

	public void setWeekOfYear(String WeekOfYear) {
		this.WeekOfYear = WeekOfYear;
	}

}
