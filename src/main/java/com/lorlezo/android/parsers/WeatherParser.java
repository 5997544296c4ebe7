package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.WeatherInfoBean;
import com.lorlezo.android.webservice.Parser;

/**
 * Reads the Weather reply, one JSON object whose keys are the WeatherInfoBean field names.
 */
public class WeatherParser extends Parser {

	private WeatherInfoBean weatherInfoBean;

	@Override
	public Object parse(String content) {
		weatherInfoBean = new Gson().fromJson(content, WeatherInfoBean.class);
		return this;
	}

	/**
	 * Null when the reply held no weather.
	 */
	public WeatherInfoBean getWeatherInfoBean() {
		return weatherInfoBean;
	}
}
