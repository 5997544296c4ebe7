// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes the SoapObject as
// <method xmlns="ns"><param>value</param>...</method> (with dotNet the parameters take the method's
// namespace, without it they are unqualified) and takes the <method>Result element of the reply
// as the response.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The text of the reply's <method>Result element as a SoapPrimitive, or null if it had none. */
	public Object getResponse() {
		return bodyIn;
	}

	@Override
	protected void writeBody(StringBuilder sb) {
		SoapObject so = (SoapObject) bodyOut;
		String ns = escape(so.getNamespace());
		String tag = dotNet ? so.getName() : "n0:" + so.getName();
		sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(ns).append("\">");
		for (int i = 0; i < so.propertyNames.size(); i++) {
			String key = so.propertyNames.get(i);
			Object value = so.propertyValues.get(i);
			if (value == null) {
				sb.append('<').append(key).append(" i:null=\"true\" />");
			} else {
				sb.append('<').append(key).append('>').append(escape(value.toString())).append("</").append(key).append('>');
			}
		}
		sb.append("</").append(tag).append('>');
	}

	@Override
	protected void readElement(XmlPullParser p) throws IOException, XmlPullParserException {
		if (bodyOut instanceof SoapObject && p.getName().equals(((SoapObject) bodyOut).getName() + "Result")) {
			bodyIn = new SoapPrimitive(p.getNamespace(), p.getName(), p.nextText());
		}
	}
}
