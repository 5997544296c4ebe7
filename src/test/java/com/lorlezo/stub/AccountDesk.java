package com.lorlezo.stub;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test side of the hotel stand-in's account methods: the codes a person would read off their
 * phone, mailbox or the picture, fresh members of a test's own, and the stand-in's settings.
 */
public final class AccountDesk {

	private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 1000);

	private AccountDesk() {
	}

	/** A phone number no member has. */
	public static String newPhone() {
		return String.format("136%08d", next.incrementAndGet());
	}

	/** A fresh member with this password; returns its phone. */
	public static String newMember(HotelSoapServer server, String password) {
		synchronized (server) {
			return AccountMethods.of(server).newMember(newPhone(), password, null, "").phone;
		}
	}

	/** The last code sent to the phone or e-mail address (null if none is waiting). */
	public static String code(HotelSoapServer server, String phoneOrEmail) {
		synchronized (server) {
			return AccountMethods.of(server).codes.get(phoneOrEmail);
		}
	}

	/** The code in the picture last shown. */
	public static String pictureCode(HotelSoapServer server) {
		synchronized (server) {
			String code = null;
			for (String c : AccountMethods.of(server).imageCodes.values()) {
				code = c;
			}
			return code;
		}
	}

	public static String password(HotelSoapServer server, String phone) {
		synchronized (server) {
			return server.member(phone).password;
		}
	}

	public static boolean hasAvatar(HotelSoapServer server, String phone) {
		synchronized (server) {
			return server.images.containsKey("avatar/" + server.member(phone).id);
		}
	}

	public static void setParam(HotelSoapServer server, String key, String value) {
		synchronized (server) {
			for (AccountMethods.Param p : AccountMethods.of(server).data.globalParams) {
				if (p.Key.equals(key)) {
					p.Value = value;
				}
			}
		}
	}

	/** The method's next call answers with the server's busy error. */
	public static void failNext(HotelSoapServer server, String method) {
		synchronized (server) {
			HotelSoapServer.Method real = server.methods.get(method);
			server.methods.put(method, (s, p) -> {
				server.methods.put(method, real);
				return "ex_系统繁忙";
			});
		}
	}
}
