package com.lorlezo.android.beans;

/**
 * Weather of a city from the Weather method: description, temperature range, icon index and PM2.5.
 */
public class WeatherInfoBean {
	private String weather1;
	private String temp1;
	private String temp1_2;
	private String img1;
	private float pm2_5;

	public String getWeather1() {
		return weather1;
	}

	public void setWeather1(String weather1) {
		this.weather1 = weather1;
	}

	public String getTemp1() {
		return temp1;
	}

	public void setTemp1(String temp1) {
		this.temp1 = temp1;
	}

	public String getTemp1_2() {
		return temp1_2;
	}

	public void setTemp1_2(String temp1_2) {
		this.temp1_2 = temp1_2;
	}

	/**
	 * Icon index as text: "0" to "32" for b0 to b32, or "53".
	 */
	public String getImg1() {
		return img1;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public float getPm2_5() {
		return pm2_5;
	}

	public void setPm2_5(float pm2_5) {
		this.pm2_5 = pm2_5;
	}
}
