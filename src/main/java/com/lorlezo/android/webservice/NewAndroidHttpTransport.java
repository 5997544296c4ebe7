/*
 * Extends ksoap2's HttpTransportSE so one SOAP call carries cookies both ways. callWithCookies
 * puts the jar in a field and runs call; during that call prepareConnection writes the jar's
 * Cookie header onto the request, and connectionDone adds each Set-Cookie header of the reply to
 * the jar. The field belongs to the call in progress, which is why the jar is returned afterwards.
 */
package com.lorlezo.android.webservice;

import com.sonalb.net.http.cookie.CookieJar;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * SOAP transport that keeps the service's session: the jar's cookies go out with the call and the
 * cookies the service sets come back in the jar.
 */
public class NewAndroidHttpTransport extends HttpTransportSE {
	private CookieJar cookieJar;

	public NewAndroidHttpTransport(String url) {
		super(url);
	}

	public CookieJar callWithCookies(String soapAction, SoapEnvelope envelope, CookieJar cookieJar) throws IOException,
																											XmlPullParserException {
		// A null jar is replaced by a new one, so the caller always gets a jar back, holding
		// whatever the reply set.
		this.cookieJar = cookieJar != null ? cookieJar : new CookieJar();
		call(soapAction, envelope);
		return this.cookieJar;
	}

	@Override
	protected void prepareConnection(HttpURLConnection connection) {
		// With no jar, or a null header from it, the request goes out without a Cookie header.
		String cookies = cookieJar == null ? null : cookieJar.getCookieHeader();
		if (cookies != null) {
			connection.setRequestProperty("Cookie", cookies);
		}
	}

	@Override
	protected void connectionDone(HttpURLConnection connection) {
		if (cookieJar == null) {
			return;
		}
		// Index 0 can be the status line, whose key is null; equalsIgnoreCase returns false for
		// it. The loop ends at the first index with no value.
		for (int i = 0; connection.getHeaderField(i) != null; i++) {
			if ("Set-Cookie".equalsIgnoreCase(connection.getHeaderFieldKey(i))) {
				cookieJar.setCookie(connection.getHeaderField(i));
			}
		}
	}
}
