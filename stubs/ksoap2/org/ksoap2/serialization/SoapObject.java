// A small stand-in for ksoap2's org.ksoap2.serialization.SoapObject.
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/** An element with named properties: the operation of a request, or the element of a reply. */
public class SoapObject {
    final String namespace;
    final String name;
    final Map<String, Object> properties = new LinkedHashMap<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    /** Throws as ksoap2 does when no property has this name. */
    public Object getProperty(String name) {
        if (!properties.containsKey(name)) {
            throw new RuntimeException("illegal property: " + name);
        }
        return properties.get(name);
    }
}
