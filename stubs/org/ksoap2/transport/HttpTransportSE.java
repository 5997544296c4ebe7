// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE: posts a SOAP 1.1 envelope to a URL
// over HttpURLConnection and reads the reply into the envelope. Subclasses may add request headers
// (prepareConnection) and read response headers (connectionDone).
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
	protected final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] body = envelope.toXml().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(body.length);
			prepareConnection(connection);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();

			int status = connection.getResponseCode();
			connectionDone(connection);
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
			}
			try {
				envelope.parse(in);
			} catch (XmlPullParserException e) {
				if (status >= 400) {
					throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
				}
				throw e;
			} finally {
				in.close();
			}
			if (status >= 400) {
				throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
			}
		} finally {
			connection.disconnect();
		}
	}

	/** Called before the request is sent. */
	protected void prepareConnection(HttpURLConnection connection) throws IOException {
	}

	/** Called once the response status and headers have arrived. */
	protected void connectionDone(HttpURLConnection connection) throws IOException {
	}
}
