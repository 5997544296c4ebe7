// Stand-in for ksoap2's org.ksoap2.serialization.SoapPrimitive: a simple value from a reply;
// toString() is its text.
package org.ksoap2.serialization;

public class SoapPrimitive {
	private final String namespace;
	private final String name;
	private final Object value;

	public SoapPrimitive(String namespace, String name, Object value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return value == null ? null : value.toString();
	}
}
