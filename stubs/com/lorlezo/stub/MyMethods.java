// Part of the hotel web service stand-in (HotelSoapServer): the methods of the member's own account: orders, reviews, cards, points, deposits, cash-back, vouchers, messages, settings.
package com.lorlezo.stub;

final class MyMethods {

	private MyMethods() {
	}

	static void add(HotelSoapServer server) {
	}
}
