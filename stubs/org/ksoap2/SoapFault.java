// Stand-in for ksoap2's org.ksoap2.SoapFault: a SOAP Fault reply, raised as an IOException whose
// message is the fault string.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
	public final String faultcode;
	public final String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
