// Part of the hotel web service stand-in (HotelSoapServer): the methods of finding hotels: cities, dates, weather, lists, search, sort, filter, map.
package com.lorlezo.stub;

final class SearchMethods {

	private SearchMethods() {
	}

	static void add(HotelSoapServer server) {
	}
}
