// Part of the hotel web service stand-in (HotelSoapServer): the methods of a hotel's detail, favourites, reviews, events, merchants, brands, special prices.
package com.lorlezo.stub;

final class DetailMethods {

	private DetailMethods() {
	}

	static void add(HotelSoapServer server) {
	}
}
