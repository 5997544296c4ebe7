/*
 * Wraps the Baidu location client with a saved-location shortcut: updateCachedFlag sets cached
 * from the stored longitude, and while cached is true, startLocation, stopLocation and
 * resumeLocation do nothing. Otherwise startLocation builds a client, registers the listener that
 * saves fixes into locationPrefs, and requests a location. Every getter reads from locationPrefs,
 * not from the client. context and locationPrefs must be set before use.
 */
package com.lorlezo.android.tools;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorlezo.android.preferences.LocationPrefs_;

public class MyLocationNew 
{

	/**
	 * Stays false until updateCachedFlag runs, so by default startLocation asks for a fix.
	 */
	public boolean cached = false;

	LocationClient locationClient;
	LocationPrefs_ locationPrefs;

	Context context;
	private Handler.Callback callback;
	
	void updateCachedFlag()
	{
		cached = hasCachedLocation();
	}

	public void startLocation() 
	{
		// Each call while cached is false builds a fresh client and listener, and the field keeps
		// only the latest one for stop and resume.
		if (!cached) {
			this.locationClient = new LocationClient(this.context);
			this.locationClient.registerLocationListener(new MyLocationNew$1(this));
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
			option.setCoorType("bd09ll");
			option.setScanSpan(500);
			option.setIsNeedAddress(true);
			this.locationClient.setLocOption(option);
			this.locationClient.start();
			this.locationClient.requestLocation();
		}
	}

	public void setNotify(Handler.Callback notify) {
		this.callback = notify;
	}

	// A stored longitude above 1 counts as an already saved location.
	public boolean hasCachedLocation() {
		// Throws if the stored value is null or not a number. For example, "116.4" gives true and
		// "0" gives false.
		double longi = Double.valueOf(locationPrefs.getLongitude().get())
				.doubleValue();

		boolean flag = false;
		if (longi > 1) {
			flag = true;
		} else {
			flag = false;
		}

		return flag;
	}

	public void resetPrefs() {
		this.locationPrefs.clear();
	}

	public void stopLocation() {
		if (!this.cached) {
			if (this.locationClient != null)
				this.locationClient.stop();
		}
	}

	public void resumeLocation() {
		if (!this.cached) {
			if (this.locationClient != null)
				this.locationClient.start();
		}
	}

	public double getLongitude() {
		// Parses the string saved by the listener and fails in the same cases as
		// hasCachedLocation.
		return Double.valueOf(this.locationPrefs.getLongitude().get())
				.doubleValue();
	}

	public double getLatitude() {
		return Double.valueOf(this.locationPrefs.getLatitude().get())
				.doubleValue();
	}

	public String getCityName() {
		return this.locationPrefs.getCityName().get();
	}

	public String getAddrStr() {
		return this.locationPrefs.getAddrStr().get();
	}
}
