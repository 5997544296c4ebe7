package com.lorlezo.android.rest.java.util;

import com.lorlezo.android.beans.WeatherBean;

import java.util.ArrayList;

/**
 * The reply type of WeatherClient_: a JSON array of readings.
 */
@SuppressWarnings("serial")
public class ArrayList_WeatherBean extends ArrayList<WeatherBean> {
}
