package com.lorlezo.android.beans;

/**
 * One PM2.5 reading of the weather REST service; Gson fills it from the JSON key pm2_5.
 */
public class WeatherBean {
	private int pm2_5;

	public int getPm2_5() {
		return pm2_5;
	}
}
