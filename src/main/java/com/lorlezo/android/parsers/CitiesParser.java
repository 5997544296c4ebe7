/*
 * Adapts the city XML handler to Parser: parse runs a new handler over the content and keeps its
 * City list, which getCities returns, or null before parse.
 */
package com.lorlezo.android.parsers;

import com.lorlezo.android.beans.City;
import com.lorlezo.android.webservice.Parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class CitiesParser extends Parser {

	private ArrayList<City> cities;

	@Override
	public Object parse(String content) throws IOException,
			XmlPullParserException {

		CitiesParser$GetCitiesParser citiesParser = new CitiesParser$GetCitiesParser();
		citiesParser.setInput(content);
		citiesParser.parse();
		cities = citiesParser.getCities();

		return this;
	}

	public ArrayList<City> getCities() {
		return cities;
	}
}
