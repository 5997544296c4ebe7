// Part of the hotel web service stand-in (HotelSoapServer): the methods of account jobs: log-in by code, third-party log-in, register, passwords.
package com.lorlezo.stub;

final class AccountMethods {

	private AccountMethods() {
	}

	static void add(HotelSoapServer server) {
	}
}
