/*
 * Implements the weather client with a Spring RestTemplate that decodes JSON bodies through Gson.
 * getWeatherData fills the city and token into a URI template under the base URL, issues a GET and
 * returns the decoded list. Whether a failure reaches the caller depends on whether
 * setRestErrorHandler was called first.
 */
package com.lorlezo.android.rest;

import android.content.Context;

import com.lorlezo.android.beans.WeatherBean;
import com.lorlezo.android.rest.java.util.ArrayList_WeatherBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.api.rest.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class WeatherClient_ implements WeatherClient {
	private RestErrorHandler errorHandler;
	private String baseUrl;
	private RestTemplate restTemplate;

	/**
	 * Every request goes to this base URL (setting weather.rest.url).
	 */
	public WeatherClient_(Context context) {
		// The path added in getWeatherData starts with a slash, so a base value ending in a slash
		// yields a double slash.
		this.baseUrl = System.getProperty("weather.rest.url", "https://www.pm25.in");
		this.restTemplate = new RestTemplate();
		// The Gson converter is added so the JSON array body can be read into
		// ArrayList_WeatherBean.
		this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
	}

	@Override
	public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
		this.errorHandler = restErrorHandler;
	}

	@Override
	public ArrayList<WeatherBean> getWeatherData(String cityName, String authToken) {
		try {
			HashMap rgParams = new HashMap();
			rgParams.put("city", cityName);
			rgParams.put("token", authToken);

			// RestTemplate expands and URL-encodes the {city} and {token} placeholders from
			// rgParams.
			String url = WeatherClient_.this.baseUrl.concat("/api/querys/pm2_5.json?city={city}&token={token}&stations=no");

			HttpMethod GET = HttpMethod.GET;

			Class<ArrayList_WeatherBean> responseType = ArrayList_WeatherBean.class;

			// The null entity means the GET carries no body and no extra headers.
			return (ArrayList<WeatherBean>) this.restTemplate.exchange(url, GET, null, responseType, rgParams).getBody();
		} catch (NestedRuntimeException e) {
			// Without a handler the error goes to the caller; with one the result is null.
			if (this.errorHandler == null)
				throw e;
			this.errorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}
}
