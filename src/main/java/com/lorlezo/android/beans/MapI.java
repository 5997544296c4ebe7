/*
 * Lets hotel records of different types share one identifier, title, price and coordinates.
 */
package com.lorlezo.android.beans;

public interface MapI {
	
	public String getHotelID();
	
	public String getHotelTitle();
	
	public String getPrice();

	public double getLongitude();

	public double getLatitude();

}
