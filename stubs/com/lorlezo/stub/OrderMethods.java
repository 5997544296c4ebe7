// Part of the hotel web service stand-in (HotelSoapServer): the methods of booking and paying: orders, vouchers, cards, guests, payment.
package com.lorlezo.stub;

final class OrderMethods {

	private OrderMethods() {
	}

	static void add(HotelSoapServer server) {
	}
}
