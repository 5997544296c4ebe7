// Stand-in for ksoap2's org.ksoap2.SoapEnvelope (not served by any registry): a SOAP 1.1 envelope
// that writes its request as XML and reads the reply's Body, raising a SoapFault for a Fault.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/1999/XMLSchema-instance";

	public final int version;
	/** The request body, written inside soap:Body. */
	public Object bodyOut;
	/** What the reply's Body yielded. */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	/** The whole request document. */
	public String toXml() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:v=\"").append(ENV).append("\">");
		sb.append("<v:Header /><v:Body>");
		writeBody(sb);
		return sb.append("</v:Body></v:Envelope>").toString();
	}

	protected void writeBody(StringBuilder sb) {
	}

	/** Reads a reply document: a Fault is thrown, every other element goes to readElement. */
	public void parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
		p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		p.setInput(in, null);
		bodyIn = null;
		for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
			if (e != XmlPullParser.START_TAG) {
				continue;
			}
			if ("Fault".equals(p.getName()) && ENV.equals(p.getNamespace())) {
				throw readFault(p);
			}
			readElement(p);
		}
	}

	protected void readElement(XmlPullParser p) throws IOException, XmlPullParserException {
	}

	private static SoapFault readFault(XmlPullParser p) throws IOException, XmlPullParserException {
		int depth = p.getDepth();
		String code = null;
		String string = null;
		for (int e = p.next(); !(e == XmlPullParser.END_TAG && p.getDepth() == depth) && e != XmlPullParser.END_DOCUMENT; e = p.next()) {
			if (e == XmlPullParser.START_TAG && p.getDepth() == depth + 1) {
				if ("faultcode".equals(p.getName())) {
					code = p.nextText();
				} else if ("faultstring".equals(p.getName())) {
					string = p.nextText();
				}
			}
		}
		return new SoapFault(code, string);
	}

	/** Escapes text for an element's content or an attribute value. */
	public static String escape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
