// A small stand-in for ksoap2's org.ksoap2.SoapFault.
package org.ksoap2;

import java.io.IOException;

/** A SOAP 1.1 Fault read from a reply body. */
public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
