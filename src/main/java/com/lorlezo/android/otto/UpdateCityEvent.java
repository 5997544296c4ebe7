/*
 * Carries the chosen city's name and id; the constructor takes the name before the id.
 */
package com.lorlezo.android.otto;

/**
 * 选择了城市
 */
public class UpdateCityEvent {
	private String cityName;
	private String cityID;

	public UpdateCityEvent(String cityName, String cityID) {
		super();
		this.cityName = cityName;
		this.cityID = cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityID() {
		return cityID;
	}
}
