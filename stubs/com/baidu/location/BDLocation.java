// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: one location fix.
package com.baidu.location;

public class BDLocation {
	/** Type of a fix obtained from the network. */
	public static final int TypeNetWorkLocation = 161;

	private final double latitude;
	private final double longitude;
	private final String city;
	private final int locType;

	public BDLocation(double latitude, double longitude, String city, int locType) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public int getLocType() {
		return locType;
	}

	/**
	 * Accuracy radius in metres: the position is a setting, taken as exact.
	 */
	public float getRadius() {
		return 0f;
	}
}
