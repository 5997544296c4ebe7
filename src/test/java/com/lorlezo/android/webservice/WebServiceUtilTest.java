/*
 * Checks two rules that calling the web service rests on. With the cookie jar cleared, a raw Login
 * call answers "ex_无权限", yet invoke of a LoginRequest still ends with "OK|1001". A Parser whose
 * parse always throws shows which inputs parseSafely returns as they are and which become null.
 */
package com.lorlezo.android.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorlezo.android.AppDriver;
import com.lorlezo.android.request.LoginRequest;
import com.melsator.activty.PodControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the start rests on: the retry after "ex_无权限" and Parser.parseSafely's error path. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceUtilTest {

	@Test
	public void callWithoutSessionLogsInTheServiceAndRetries() throws Exception {
		AppDriver.hotelServer();
		// No cookies means no session, so the raw call below can only get the server's error
		// string.
		PodControl.cookieJar = null;
		assertEquals("ex_无权限", WebServiceUtil.callService("Login", null));
		Object result = WebServiceUtil.invoke(new LoginRequest(null, "13800000001", "123456", false));
		assertEquals("OK|1001", result.toString());
	}

	@Test
	public void parseSafelyPassesServerErrorsAndSwallowsParseFailures() {
		Parser failing = new Parser() {
			@Override
			public Object parse(String input) {
				throw new IllegalStateException(input);
			}
		};
		// parse throws on every input, so these two results show that parseSafely hands back an
		// "ex_" string and the empty string without calling parse.
		assertEquals("ex_无权限", failing.parseSafely("ex_无权限"));
		assertEquals("", failing.parseSafely(""));
		// Any other input reaches parse, and its exception comes back as null instead of being
		// thrown.
		assertNull(failing.parseSafely("<bad/>"));
	}
}
