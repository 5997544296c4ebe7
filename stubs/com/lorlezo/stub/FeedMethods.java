// Part of the hotel web service stand-in (HotelSoapServer): the methods of the social feed: posts, replies, likes, follows.
package com.lorlezo.stub;

final class FeedMethods {

	private FeedMethods() {
	}

	static void add(HotelSoapServer server) {
	}
}
