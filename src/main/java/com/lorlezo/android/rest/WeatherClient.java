package com.lorlezo.android.rest;

import com.lorlezo.android.beans.WeatherBean;

import java.util.ArrayList;

import org.androidannotations.api.rest.RestClientErrorHandling;

/**
 * Implemented by WeatherClient_, which fills the city and token into the request URL.
 */
public abstract interface WeatherClient extends RestClientErrorHandling
{
    // Fetches the PM2.5 readings for the given city.
    public abstract ArrayList<WeatherBean> getWeatherData(String cityName, String authToken);
}
