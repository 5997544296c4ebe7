/*
 * Collects weather fields from an XML reply into a single WeatherInfoBean. GetWeatherParser acts
 * only on start tags: each recognised field tag creates the bean on first use through current()
 * and stores the tag's text. parse then hands whatever bean exists to getWeatherInfoBean.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.WeatherInfoBean;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the Weather reply: one WeatherInfo element whose children are the weather fields. A reply
 * without them leaves the bean null.
 */
public class WeatherParser extends Parser {

	private WeatherInfoBean weatherInfoBean;

	static class GetWeatherParser extends XmlParser {

		WeatherInfoBean weather = null;

		@Override
		public void onStartDocument() {
		}

		@Override
		public void onEndDocument() {
		}

		@Override
		public void onStartTag() {
			if (tagName.equals("weather1")) {
				current().setWeather1(getText());
			} else if (tagName.equals("temp1")) {
				current().setTemp1(getText());
			} else if (tagName.equals("temp1_2")) {
				current().setTemp1_2(getText());
			} else if (tagName.equals("img1")) {
				current().setImg1(getText());
			} else if (tagName.equals("pm2_5")) {
				// pm2_5 is the only field converted. parseFloat throws NumberFormatException for
				// text that is not a number.
				current().setPm2_5(Float.parseFloat(getText()));
			}
		}

		@Override
		public void onEndTag() {
		}

		/**
		 * Lazy creation means every field tag writes into the same bean, so a repeated tag
		 * overwrites the earlier value and the last one wins.
		 */
		private WeatherInfoBean current() {
			if (weather == null) {
				weather = new WeatherInfoBean();
			}
			return weather;
		}
	}

	@Override
	public Object parse(String content) throws IOException, XmlPullParserException {
		GetWeatherParser parser = new GetWeatherParser();
		parser.setInput(content);
		parser.parse();
		weatherInfoBean = parser.weather;
		return this;
	}

	public WeatherInfoBean getWeatherInfoBean() {
		return weatherInfoBean;
	}
}
