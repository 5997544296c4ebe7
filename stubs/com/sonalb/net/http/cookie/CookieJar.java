// Stand-in for jcookie's com.sonalb.net.http.cookie.CookieJar (not served by any registry): keeps
// cookies as name=value pairs, fills from Set-Cookie headers and gives the Cookie request header.
package com.sonalb.net.http.cookie;

import java.util.LinkedHashMap;
import java.util.Map;

public class CookieJar {
	private final Map<String, String> cookies = new LinkedHashMap<String, String>();

	/** Stores the cookie of one Set-Cookie header; Max-Age=0 removes it. */
	public synchronized void setCookie(String setCookie) {
		String[] parts = setCookie.split(";");
		int eq = parts[0].indexOf('=');
		if (eq <= 0) {
			return;
		}
		String name = parts[0].substring(0, eq).trim();
		for (int i = 1; i < parts.length; i++) {
			if (parts[i].trim().equalsIgnoreCase("Max-Age=0")) {
				cookies.remove(name);
				return;
			}
		}
		cookies.put(name, parts[0].substring(eq + 1).trim());
	}

	/** The value for a Cookie request header, or null when the jar is empty. */
	public synchronized String getCookieHeader() {
		if (cookies.isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> cookie : cookies.entrySet()) {
			if (sb.length() > 0) {
				sb.append("; ");
			}
			sb.append(cookie.getKey()).append('=').append(cookie.getValue());
		}
		return sb.toString();
	}
}
